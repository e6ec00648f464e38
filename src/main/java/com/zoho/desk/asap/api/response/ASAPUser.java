/*
 * Represents a user as embedded in other replies, for example as a commenter. It carries id, name,
 * label, photo, type and a follow flag. Missing Strings stay null and a missing flag reads false.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ASAPUser {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("photoUrl")
    @Expose
    private String photoUrl;

    /**
     * type is a free String, with no enum or check restricting its values.
     */
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * The JSON key "isFollowing" binds through SerializedName, so the setFollowing accessor name
     * has no effect on parsing.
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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public void setFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }
}
