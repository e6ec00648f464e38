/*
 * Passes each call straight to the ChatDao it was built with, exposing only the lookup of one
 * message and the two updates; nothing is cached, so every call reaches the database and blocks.
 */
package com.zoho.desk.conversation.chat.database

import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Message
import java.util.ArrayList

/**
 * The chat screens' local store, over ZDChatDb's message DAO.
 */
internal class NewChatDataStore(private val dao: ChatDao) : NewChatDataStoreInterface {

    override fun findMessage(messageId: String): Message? {
        return dao.findMessage(messageId)
    }

    override fun updateChat(chat: Chat) {
        dao.updateChat(chat)
    }

    override fun updateChatLayout(chatLayouts: ArrayList<ChatLayout>) {
        dao.updateChatLayout(chatLayouts)
    }
}
