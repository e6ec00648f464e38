/*
 * Models a community category that can contain child categories of the same type, forming a tree
 * that Gson builds from nested JSON. Each node carries descriptive text, integer counts, follow
 * and lock flags, and a list of permission strings. Missing Strings and lists stay null, counts
 * default to 0, and flags default to false.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CommunityCategory {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("photoUrl")
    @Expose
    private String photoUrl;

    /**
     * parentId and the child list are independent fields: nothing here checks that a child's
     * parentId matches its parent's id.
     */
    @SerializedName("parentId")
    @Expose
    private String parentId;

    /**
     * The counts are stored as received and are not summed from child categories. A parent showing
     * 10 posts with children showing 4 and 6 simply keeps 10.
     */
    @SerializedName("postCount")
    @Expose
    private int postCount;

    @SerializedName("commentCount")
    @Expose
    private int commentCount;

    @SerializedName("forumCount")
    @Expose
    private int forumCount;

    @SerializedName("followersCount")
    @Expose
    private int followersCount;

    @SerializedName("isFollowing")
    @Expose
    private boolean isFollowing;

    /**
     * isLocked and isFollowing bind through their SerializedName keys, so the setLocked and
     * setFollowing names do not affect parsing.
     */
    @SerializedName("isLocked")
    @Expose
    private boolean isLocked;

    /**
     * The same type is used recursively, so nesting depth follows the JSON, and a leaf category's
     * child may be null instead of empty.
     */
    @SerializedName("child")
    @Expose
    private List<CommunityCategory> child;

    /**
     * permissions is a raw list of strings with no enum mapping. A missing key leaves it null, so
     * a contains check needs a null guard first.
     */
    @SerializedName("permissions")
    @Expose
    private List<String> permissions;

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

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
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

    public int getForumCount() {
        return forumCount;
    }

    public void setForumCount(int forumCount) {
        this.forumCount = forumCount;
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

    public void setFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    /**
     * Getters hand back the stored lists themselves, so changes a caller makes to them alter this
     * object.
     */
    public List<CommunityCategory> getChild() {
        return child;
    }

    public void setChild(List<CommunityCategory> child) {
        this.child = child;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }
}
