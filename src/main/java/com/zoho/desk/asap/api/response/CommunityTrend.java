/*
 * One dated entry of topic and comment counts. Unlike the string counts in topic objects, these
 * are ints, so a missing key reads as 0. date stays the raw string received, unparsed.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommunityTrend {
    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("topicCount")
    @Expose
    private int topicCount;

    @SerializedName("commentCount")
    @Expose
    private int commentCount;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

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
}
