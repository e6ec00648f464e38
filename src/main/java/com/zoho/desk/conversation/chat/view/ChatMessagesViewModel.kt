/*
 * Exposes one session's stored chats as a flow of chat models, filtered to one app id and mapped
 * again on every emission of the database query.
 */
package com.zoho.desk.conversation.chat.view

import androidx.lifecycle.ViewModel
import com.zoho.desk.conversation.chat.ChatMessageModel
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatDb
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The stored messages of one session of one bot, oldest first; only the newest can be answered.
 */
internal class ChatMessagesViewModel(
    private val db: ZDChatDb,
    private val sessionId: String,
    private val appId: String,
    val newChatDataStore: NewChatDataStoreInterface
) : ViewModel() {

    fun getPagedMessages(): Flow<List<ChatMessageModel>> {
        return db.newChatDao().getMessages(sessionId).map { messages ->
            val ofApp = messages.filter { it.chat.appId == appId }
            // lastIndex comes from the filtered list, so a later chat of another app can't take
            // the flag; an empty list flags none.
            ofApp.mapIndexed { position, message -> ChatMessageModel(message, position == ofApp.lastIndex) }
        }
    }
}
