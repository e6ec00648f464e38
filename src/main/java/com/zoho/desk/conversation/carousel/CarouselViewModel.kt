package com.zoho.desk.conversation.carousel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ChatLayoutUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The previewed message and its selection; selections stay in memory until the screen returns
 * the message.
 */
class CarouselViewModel internal constructor(private val dataStore: NewChatDataStoreInterface) : ViewModel() {
    private val message = MutableLiveData<Message?>()
    val position = MutableLiveData<Int>()
    val selectedLiveData = MutableLiveData<Int>()

    fun messageLiveData(): LiveData<Message?> = message

    fun loadMessage(messageId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            message.postValue(dataStore.findMessage(messageId))
        }
    }

    /**
     * Flips the selection of the layout at layoutIndex; selectedLiveData gets the new count.
     */
    fun toggleSelection(layoutIndex: Int) {
        val current = message.value ?: return
        val chatLayout = current.chatLayouts.getOrNull(layoutIndex) ?: return
        chatLayout.isSelected = !chatLayout.isSelected
        selectedLiveData.value = ChatLayoutUtil.getSelectedCount(current.layouts, current.chatLayouts)
    }
}
