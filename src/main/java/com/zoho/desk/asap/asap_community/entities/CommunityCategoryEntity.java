/*
 * Holds one community category: name and text, photo, parent link, counts, the current user's
 * follow state, lock state and permissions. Gson fills each annotated field from the JSON key
 * named in its annotation. isUpdated has no annotation, so Gson would use the field name as its
 * key.
 */
package com.zoho.desk.asap.asap_community.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A community category (forum) as the community screens and the local store keep it. The JSON
 * names are the portal's, so a downloaded category converts to it through Gson.
 */
public class CommunityCategoryEntity {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("photoUrl")
    private String photoUrl;
    /**
     * The JSON key "parentId" fills parentCategoryId.
     */
    @SerializedName("parentId")
    private String parentCategoryId;
    /**
     * The counts are ints, so a key missing from the JSON leaves 0.
     */
    @SerializedName("postCount")
    private int postCount;
    @SerializedName("commentCount")
    private int commentCount;
    /**
     * The JSON key "forumCount" fills subForumCount.
     */
    @SerializedName("forumCount")
    private int subForumCount;
    @SerializedName("followersCount")
    private int followersCount;
    /**
     * Both flags are false when their keys are missing.
     */
    @SerializedName("isFollowing")
    private boolean isFollowing;
    @SerializedName("isLocked")
    private boolean isLocked;
    @SerializedName("permissions")
    private List<String> permissions;
    /**
     * Not annotated, and set here only through setUpdated.
     */
    private boolean isUpdated;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getSubForumCount() {
        return subForumCount;
    }

    public void setSubForumCount(int subForumCount) {
        this.subForumCount = subForumCount;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    /**
     * The setter and the getter drop the "is" prefix that the field keeps.
     */
    public void setFollowing(boolean following) {
        isFollowing = following;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public boolean isUpdated() {
        return isUpdated;
    }

    public void setUpdated(boolean updated) {
        isUpdated = updated;
    }

    /** What the user may do in the category ("RESPOND" to reply); null when the portal sets no limits. */
    public List<String> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }
}
