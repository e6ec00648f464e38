/*
 * Carries one community topic as parsed from JSON, one field per key, with plain getters and
 * setters that store and return values unchanged and check nothing. Counts and times are kept as
 * text exactly as received, and flags read false when their key is missing. The creator and tag
 * setters store the objects they are given, not copies.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CommunityTopic {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("subject")
    @Expose
    private String subject;

    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * categoryId is only an id string; this class holds no reference to a category object.
     */
    @SerializedName("categoryId")
    @Expose
    private String categoryId;

    /**
     * createdTime and latestCommentTime are raw strings; no parsing or time zone handling happens
     * here, so ordering topics by them depends on the text format received.
     */
    @SerializedName("createdTime")
    @Expose
    private String createdTime;

    @SerializedName("latestCommentTime")
    @Expose
    private String latestCommentTime;

    /**
     * All four count fields are strings, so parse them to numbers before comparing or adding: as
     * text, "10" sorts before "9". A missing key leaves a count null rather than zero, so parsing
     * must allow for null.
     */
    @SerializedName("commentCount")
    @Expose
    private String commentCount;

    @SerializedName("likeCount")
    @Expose
    private String likeCount;

    @SerializedName("viewCount")
    @Expose
    private String viewCount;

    @SerializedName("followersCount")
    @Expose
    private String followersCount;

    @SerializedName("webUrl")
    @Expose
    private String webUrl;

    /**
     * Each flag is a primitive boolean, so JSON without the key and JSON with false give the same
     * value; callers cannot tell "not sent" from false.
     */
    @SerializedName("isFollowing")
    @Expose
    private boolean isFollowing;

    @SerializedName("isVoted")
    @Expose
    private boolean isVoted;

    @SerializedName("isDraft")
    @Expose
    private boolean isDraft;

    @SerializedName("isLocked")
    @Expose
    private boolean isLocked;

    @SerializedName("isSticky")
    @Expose
    private boolean isSticky;

    /**
     * setCreator and setTag keep the passed object itself, so later changes made through the
     * caller's reference show through this topic.
     */
    @SerializedName("creator")
    @Expose
    private ASAPUser creator;

    /**
     * tag is a list of plain strings; a topic sent without the key yields null here, not an empty
     * list.
     */
    @SerializedName("tag")
    @Expose
    private List<String> tag;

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

    public String getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(String followersCount) {
        this.followersCount = followersCount;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * Accessor names drop the field's "is" prefix (isFollowing, setFollowing), while the JSON key
     * keeps it through SerializedName.
     */
    public boolean isFollowing() {
        return isFollowing;
    }

    public void setFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public boolean isVoted() {
        return isVoted;
    }

    public void setVoted(boolean isVoted) {
        this.isVoted = isVoted;
    }

    public boolean isDraft() {
        return isDraft;
    }

    public void setDraft(boolean isDraft) {
        this.isDraft = isDraft;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public boolean isSticky() {
        return isSticky;
    }

    public void setSticky(boolean isSticky) {
        this.isSticky = isSticky;
    }

    public ASAPUser getCreator() {
        return creator;
    }

    public void setCreator(ASAPUser creator) {
        this.creator = creator;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }
}
