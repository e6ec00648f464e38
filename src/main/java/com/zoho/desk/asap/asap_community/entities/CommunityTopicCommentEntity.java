/*
 * Holds one comment of a topic with its text, status, times, author and nested replies. Replies
 * use this same class, so a comment and its replies form a tree. Gson fills the annotated fields
 * from the JSON keys named in their annotations.
 */
package com.zoho.desk.asap.asap_community.entities;

import com.google.gson.annotations.SerializedName;
import com.zoho.desk.asap.api.response.ASAPUser;

import java.util.List;

/**
 * A reply (comment) of a community topic as the topic screen keeps it.
 */
public class CommunityTopicCommentEntity {
    @SerializedName("id")
    private String id;
    /** The comment a reply answers (null for a comment of the topic). */
    private String commentId;
    /**
     * The topic the comment belongs to.
     */
    @SerializedName("topicId")
    private String topicId;
    @SerializedName("content")
    private String content;
    @SerializedName("status")
    private String status;
    /**
     * Both times are kept as text and are not parsed here.
     */
    @SerializedName("createdTime")
    private String createdTime;
    @SerializedName("modifiedTime")
    private String modifiedTime;
    /**
     * The author, as the portal's user type.
     */
    @SerializedName("creator")
    private ASAPUser creator;
    /**
     * Each reply has the same shape, replies included, and the list is null when the key is
     * missing.
     */
    @SerializedName("replies")
    private List<CommunityTopicCommentEntity> replies;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * May return null, so callers check before walking the replies.
     */
    public List<CommunityTopicCommentEntity> getReplies() {
        return replies;
    }

    public void setReplies(List<CommunityTopicCommentEntity> replies) {
        this.replies = replies;
    }

    /**
     * commentId has no annotation, so Gson would use the field name itself as its key.
     */
    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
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

    public ASAPUser getCreator() {
        return creator;
    }

    public void setCreator(ASAPUser creator) {
        this.creator = creator;
    }
}
