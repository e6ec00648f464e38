/*
 * Builds the chat data store by taking the shared ZDChatDb instance, asking it for newChatDao and
 * wrapping that DAO in NewChatDataStore.
 */
package com.zoho.desk.conversation.chat.database

import android.content.Context

internal class NewChatDataStoreFactory {

    companion object {

        fun create(context: Context) : NewChatDataStoreInterface {
            val db  = ZDChatDb.getInstance(context)
            val dao = db!!.newChatDao()
            return NewChatDataStore(dao)
        }
    }
}
