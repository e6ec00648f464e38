/*
 * Describes a community user with profile text, follower counts and a follow flag, all read from
 * JSON by Gson. When a key is missing, a String field stays null, an int stays 0, and the boolean
 * stays false.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ASAPCommunityUser {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("photoUrl")
    @Expose
    private String photoUrl;

    @SerializedName("label")
    @Expose
    private String label;

    /**
     * An absent followersCount reads as 0, so a true zero cannot be told apart from a missing
     * value.
     */
    @SerializedName("followersCount")
    @Expose
    private int followersCount;

    @SerializedName("followingCount")
    @Expose
    private int followingCount;

    /**
     * The JSON key is "isFollowing", while the accessors are isFollowing and setFollowing. Gson
     * uses the field and its SerializedName, not these method names.
     */
    @SerializedName("isFollowing")
    @Expose
    private boolean isFollowing;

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

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The two counts are independent fields; nothing here keeps them in step with isFollowing or
     * with each other.
     */
    public int getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public void setFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }
}
