/*
 * Loads one stored message for the map screen and writes its layout states back, doing the store
 * work on the IO dispatcher.
 */
package com.zoho.desk.conversation.map

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.pojo.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * The location message being answered; saving stores its layout values (the chosen point).
 */
internal class ZDMapViewModel(private val dataStore: NewChatDataStoreInterface) : ViewModel() {
    val messageLiveData = MutableLiveData<Message>()

    fun loadMessage(messageId: String?) {
        // A null id, or an id the store doesn't find, posts nothing, so observers keep the last
        // value.
        if (messageId == null) return
        CoroutineScope(Dispatchers.IO).launch {
            dataStore.findMessage(messageId)?.let { messageLiveData.postValue(it) }
        }
    }

    fun saveMessage(message: Message) {
        // The list is copied before the launch, so a later reassignment of chatLayouts doesn't
        // change what is saved.
        val chatLayouts = ArrayList(message.chatLayouts)
        CoroutineScope(Dispatchers.IO).launch {
            dataStore.updateChatLayout(chatLayouts)
        }
    }
}
