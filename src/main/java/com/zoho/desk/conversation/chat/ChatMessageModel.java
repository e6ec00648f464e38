package com.zoho.desk.conversation.chat;

import com.zoho.desk.conversation.pojo.Message;

/**
 * A message as the chat list shows it: only the newest message of a session can still be answered
 * (clicked, skipped or submitted).
 */
public class ChatMessageModel {
    private final Message message;
    private final boolean latest;
    public boolean validateInput;

    public ChatMessageModel(Message message, boolean latest) {
        this.message = message;
        this.latest = latest;
    }

    public Message getMessage() {
        return message;
    }

    public boolean isClickable() {
        return latest;
    }

    public boolean isSkippable() {
        return latest;
    }
}
