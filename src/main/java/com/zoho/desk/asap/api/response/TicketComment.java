/*
 * Holds one ticket comment parsed by Gson: text content with its content type, commenter and time
 * strings, and a visibility flag. Getters and setters pass the fields through unchanged, and times
 * stay as the JSON's strings.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketComment {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("content")
    @Expose
    private String content;

    /**
     * contentType is stored as given; nothing here checks it against content.
     */
    @SerializedName("contentType")
    @Expose
    private String contentType;

    @SerializedName("commentedTime")
    @Expose
    private String commentedTime;

    @SerializedName("modifiedTime")
    @Expose
    private String modifiedTime;

    @SerializedName("commenterId")
    @Expose
    private String commenterId;

    @SerializedName("commenterName")
    @Expose
    private String commenterName;

    /**
     * A primitive boolean, so a comment whose JSON lacks "isPublic" reads as false, not as
     * unknown.
     */
    @SerializedName("isPublic")
    @Expose
    private boolean isPublic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getCommentedTime() {
        return commentedTime;
    }

    public void setCommentedTime(String commentedTime) {
        this.commentedTime = commentedTime;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getCommenterId() {
        return commenterId;
    }

    public void setCommenterId(String commenterId) {
        this.commenterId = commenterId;
    }

    /**
     * The accessors are named isPublic and setPublic while the JSON key stays "isPublic", because
     * Gson maps the field, not these methods.
     */
    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }
}
