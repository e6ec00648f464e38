/*
 * Wraps the "data" array of a comments response; getData returns the list itself, not a copy, or
 * null when the key is missing.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CommunityTopicComments {
    @SerializedName("data")
    @Expose
    private List<CommunityTopicComment> data;

    public List<CommunityTopicComment> getData() {
        return data;
    }

    public void setData(List<CommunityTopicComment> data) {
        this.data = data;
    }
}
