package com.zoho.desk.conversation.pojo;

import androidx.room.Entity;

import java.io.Serializable;

/**
 * The state of one layout inside one message: the value given (may be null) and whether it is
 * selected.
 */
@Entity(tableName = "chatLayout", primaryKeys = {"messageId", "id"})
public class ChatLayout implements Serializable {
    private String id = "";
    private String messageId = "";
    private String value;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
