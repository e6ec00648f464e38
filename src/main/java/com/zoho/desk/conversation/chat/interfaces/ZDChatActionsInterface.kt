package com.zoho.desk.conversation.chat.interfaces

import com.zoho.desk.conversation.pojo.Message
import java.util.HashMap

/**
 * What the chat views ask of their host: actions on a message, and data fetched for one.
 */
interface ZDChatActionsInterface {
    fun onAction(sessionId: String, messageId: String, action: String, requestData: HashMap<String, Any>)

    fun onDataFetch(sessionId: String, messageId: String, action: String, queryData: HashMap<String, Any>, callback: (Any) -> Unit)

    fun onAction(message: Message, action: String, requestData: HashMap<String, Any>)

    object ActionsDispatcher {
        /**
         * Sends an action that carries no data.
         */
        fun dispatch(listener: ZDChatActionsInterface, sessionId: String, messageId: String, action: String) {
            listener.onAction(sessionId, messageId, action, HashMap())
        }
    }
}
