package com.zoho.desk.conversation.chat.database

import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Message
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow

/**
 * The message DAO of ZDChatDb, implemented by NewChatDaoImpl. Calls block, so they run off the
 * main thread.
 */
internal interface ChatDao {
    fun findMessage(messageId: String): Message?
    fun getMessages(sessionId: String): Flow<List<Message>>
    fun updateChat(chat: Chat)
    fun updateChatLayout(chatLayouts: ArrayList<ChatLayout>)
    fun deleteByBotId(botId: String)
    fun insertMessages(messages: List<Message>)
}
