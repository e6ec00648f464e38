/*
 * Per-session factory: it keeps the database, session id, app id and store, and passes them
 * unchanged into each ChatMessagesViewModel it creates.
 */
package com.zoho.desk.conversation.chat.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatDb

internal class ChatViewModelFactory(
    private val db: ZDChatDb,
    private val sessionId: String,
    private val appId: String,
    private val newChatDataStore: NewChatDataStoreInterface
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ChatMessagesViewModel::class.java)) {
            return ChatMessagesViewModel(db, sessionId, appId, newChatDataStore) as T
        }
        // A class that ChatMessagesViewModel can't be assigned to is refused with an exception.
        throw IllegalArgumentException("Unknown view model ${modelClass.name}")
    }
}
