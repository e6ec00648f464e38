/*
 * The store calls the chat screens need: fetch one message, or overwrite its chat row or layout
 * states.
 */
package com.zoho.desk.conversation.chat.database

import com.zoho.desk.conversation.pojo.Chat
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Message
import java.util.ArrayList

internal interface NewChatDataStoreInterface {
    fun findMessage(messageId: String): Message?
    fun updateChat(chat: Chat)
    fun updateChatLayout(chatLayouts: ArrayList<ChatLayout>)
}
