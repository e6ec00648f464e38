/*
 * Holds one topic: subject and content, status and type, category link, times, counts, the current
 * user's following, voted and notify flags, lock and sticky state, author and tags. Gson fills the
 * annotated fields from the JSON keys named in their annotations. getId implements
 * TopicBaseEntity's abstract method, so code written against that base type can read a topic's id.
 */
package com.zoho.desk.asap.asap_community.entities;

import com.google.gson.annotations.SerializedName;
import com.zoho.desk.asap.api.response.ASAPUser;

import java.util.List;

/**
 * A community topic (post) as the community screens and the local store keep it. Counts stay
 * text, as the portal sends them.
 */
public class TopicEntity extends TopicBaseEntity {
    /**
     * Not annotated, so Gson would use the field name itself as its key; it is 0 until set.
     */
    private long rowId;
    @SerializedName("id")
    private String id;
    @SerializedName("subject")
    private String subject;
    @SerializedName("content")
    private String content;
    @SerializedName("status")
    private String status;
    /**
     * The topic's type as text; it is passed through as given and not checked here.
     */
    @SerializedName("type")
    private String type;
    /**
     * The category the topic belongs to.
     */
    @SerializedName("categoryId")
    private String categoryId;
    /**
     * The creation and latest-comment times are kept as text and are not parsed here.
     */
    @SerializedName("createdTime")
    private String createdTime;
    @SerializedName("latestCommentTime")
    private String latestCommentTime;
    /**
     * Null when the key is missing; TopicsListBinder shows a null reply count as "0".
     */
    @SerializedName("commentCount")
    private String commentCount;
    @SerializedName("likeCount")
    private String likeCount;
    @SerializedName("viewCount")
    private String viewCount;
    /**
     * The boolean flags are false when their keys are missing.
     */
    @SerializedName("isFollowing")
    private boolean isFollowing;
    @SerializedName("isVoted")
    private boolean isVoted;
    @SerializedName("isLocked")
    private boolean isLocked;
    /**
     * Whether the topic is pinned; it is set only from JSON or setSticky.
     */
    @SerializedName("isSticky")
    private boolean isSticky;
    @SerializedName("creator")
    private ASAPUser creator;
    /**
     * Its getter is named getNotifyMe rather than isNotifyMe.
     */
    @SerializedName("notifyMe")
    private boolean notifyMe;
    /**
     * The JSON key is the singular "tag" while the value is a list of strings.
     */
    @SerializedName("tag")
    private List<String> tag;
    /**
     * Not annotated, so Gson would use the field name itself as its key; it is false until
     * setDetailsFetched is called.
     */
    private boolean detailsFetched;

    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    /**
     * Implements the abstract getter of TopicBaseEntity.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getLatestCommentTime() {
        return latestCommentTime;
    }

    public void setLatestCommentTime(String latestCommentTime) {
        this.latestCommentTime = latestCommentTime;
    }

    /**
     * Returns text that may be null, not a number.
     */
    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public void setFollowing(boolean following) {
        isFollowing = following;
    }

    public boolean isVoted() {
        return isVoted;
    }

    public void setVoted(boolean voted) {
        isVoted = voted;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public boolean isSticky() {
        return isSticky;
    }

    public void setSticky(boolean sticky) {
        isSticky = sticky;
    }

    public ASAPUser getCreator() {
        return creator;
    }

    public void setCreator(ASAPUser creator) {
        this.creator = creator;
    }

    public boolean isDetailsFetched() {
        return detailsFetched;
    }

    public void setDetailsFetched(boolean detailsFetched) {
        this.detailsFetched = detailsFetched;
    }

    /**
     * False unless the JSON carried true or the setter was called.
     */
    public boolean getNotifyMe() {
        return notifyMe;
    }

    public void setNotifyMe(boolean notifyMe) {
        this.notifyMe = notifyMe;
    }

    /**
     * Null when the JSON had no "tag" key.
     */
    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }
}
