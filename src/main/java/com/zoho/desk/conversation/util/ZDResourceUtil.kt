package com.zoho.desk.conversation.util

/**
 * The chat screens' labels: the default text of each key (no server labels reach the build).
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

    fun renderLabel(name: ZDResourceName): String {
        return name.defaultText
    }
}
