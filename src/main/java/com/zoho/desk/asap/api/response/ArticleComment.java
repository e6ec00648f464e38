package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds one article comment: id, text content, creation time as a String, and the commenting
 * ASAPUser, parsed as a nested object.
 */
public class ArticleComment {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("content")
    @Expose
    private String content;

    /**
     * createdTime is kept as text with no parsing.
     */
    @SerializedName("createdTime")
    @Expose
    private String createdTime;

    /**
     * commenter is null when the key is absent, so its getters are reached only through a null
     * check.
     */
    @SerializedName("commenter")
    @Expose
    private ASAPUser commenter;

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

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public ASAPUser getCommenter() {
        return commenter;
    }

    public void setCommenter(ASAPUser commenter) {
        this.commenter = commenter;
    }
}
