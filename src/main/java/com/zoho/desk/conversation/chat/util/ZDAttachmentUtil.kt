/*
 * Parses a chat message's chat.typeObject JSON into a ZDAttachment, using a new Gson instance on
 * each call.
 */
package com.zoho.desk.conversation.chat.util

import com.google.gson.Gson
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.pojo.ZDAttachment

class ZDAttachmentUtil {

    companion object {

        fun getAttachment(message: Message): ZDAttachment {
            return Gson().fromJson(message.chat.typeObject, ZDAttachment::class.java)
        }
    }
}
