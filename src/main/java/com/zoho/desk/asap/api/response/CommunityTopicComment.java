/*
 * Models one comment on a community topic, parsed from JSON by key name. Replies are nested as a
 * list of comments of the same type, so a thread forms a tree of any depth. Setters store values
 * unchanged, and nothing links topicId to a topic object or checks it.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CommunityTopicComment {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Both times are strings exactly as received; modifiedTime stays null when its key is absent.
     */
    @SerializedName("createdTime")
    @Expose
    private String createdTime;

    @SerializedName("modifiedTime")
    @Expose
    private String modifiedTime;

    @SerializedName("topicId")
    @Expose
    private String topicId;

    /**
     * setCreator stores the given user object itself, so changes to it show through this comment.
     */
    @SerializedName("creator")
    @Expose
    private ASAPUser creator;
    /**
     * getReplies returns the stored list, and there is no setter for it. A comment sent without
     * replies gives null, so code that walks the tree must check for null before recursing.
     */
    @SerializedName("replies")
    @Expose
    private List<CommunityTopicComment> replies;

    public List<CommunityTopicComment> getReplies() {
        return replies;
    }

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public ASAPUser getCreator() {
        return creator;
    }

    public void setCreator(ASAPUser creator) {
        this.creator = creator;
    }
}
