/*
 * Holds four integer activity counts for a user, each read from its JSON key. An absent count is
 * left at 0 by Gson, so zero can mean either none or not sent.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ASAPUserStatistics {
    @SerializedName("topicCount")
    @Expose
    private int topicCount;

    /**
     * The counts are separate values; no total or ratio is kept, and setters accept any int,
     * including negatives.
     */
    @SerializedName("commentCount")
    @Expose
    private int commentCount;

    @SerializedName("likeCount")
    @Expose
    private int likeCount;

    @SerializedName("followersCount")
    @Expose
    private int followersCount;

    public int getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(int topicCount) {
        this.topicCount = topicCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }
}
