package com.zoho.desk.conversation.util

import com.zoho.desk.conversation.database.ZDLabelEntity

/**
 * The chat screens' labels: the server's text for a key when it sent one, else the default.
 */
object ZDResourceUtil {

    enum class ZDResourceName(val key: String, val defaultText: String) {
        CONFIRM("confirm", "Confirm"),
        CANCEL("cancel", "Cancel"),
        PREVIEW("preview", "Preview"),
        CHAT_WITH_US("chat.with.us", "Chat with us"),
        EMAIL_VALIDATION("email.validation", "Enter a valid email address"),
        URL_VALIDATION("url.validation", "Enter a valid URL")
    }

    private val labels = HashMap<String, String>()

    fun updateLabels(entities: List<ZDLabelEntity>) {
        synchronized(labels) {
            for (entity in entities) {
                val value = entity.value
                if (value != null) labels[entity.key] = value else labels.remove(entity.key)
            }
        }
    }

    fun renderLabel(name: ZDResourceName): String {
        return synchronized(labels) { labels[name.key] } ?: name.defaultText
    }
}
