/*
 * Holds one comment's fields with plain getters and setters. getId and getType fulfil
 * ConversationEntity, so comments and threads can sit in one conversation list. The JSON "id"
 * fills commentId, which is read through getId but set through setCommentId.
 */
package com.zoho.desk.asap.asap_tickets.entities;

import com.google.gson.annotations.SerializedName;

/**
 * A row of the DeskTicketComment table: a comment on a ticket.
 */
public class TicketCommentEntity extends ConversationEntity {
    private long rowId;
    private String commenterId;
    /**
     * Passed back as "content" in the result bundle built by TicketReplyBinder.getResultBundle.
     */
    private String content;
    /**
     * The JSON key "id" fills commentId; getId returns it, and TicketReplyBinder.getResultBundle
     * puts it under "commentId".
     */
    @SerializedName("id")
    private String commentId;
    private String commentedTime;
    private String direction;
    private String modifiedTime;
    private String type;
    private String ticketId;
    private String commenterName;
    private String commenterPhotoURL;

    @Override
    public String getId() { return commentId; }
    public void setCommentId(String commentId) { this.commentId = commentId; }
    /**
     * Returns the stored type field as it was set; nothing here derives it.
     */
    @Override
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public long getRowId() { return rowId; }
    public void setRowId(long rowId) { this.rowId = rowId; }
    public String getCommenterId() { return commenterId; }
    public void setCommenterId(String commenterId) { this.commenterId = commenterId; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getCommentedTime() { return commentedTime; }
    public void setCommentedTime(String commentedTime) { this.commentedTime = commentedTime; }
    public String getDirection() { return direction; }
    public void setDirection(String direction) { this.direction = direction; }
    public String getModifiedTime() { return modifiedTime; }
    public void setModifiedTime(String modifiedTime) { this.modifiedTime = modifiedTime; }
    public String getTicketId() { return ticketId; }
    public void setTicketId(String ticketId) { this.ticketId = ticketId; }
    public String getCommenterName() { return commenterName; }
    public void setCommenterName(String commenterName) { this.commenterName = commenterName; }
    public String getCommenterPhotoURL() { return commenterPhotoURL; }
    public void setCommenterPhotoURL(String commenterPhotoURL) { this.commenterPhotoURL = commenterPhotoURL; }
}
