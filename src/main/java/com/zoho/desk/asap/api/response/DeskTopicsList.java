/*
 * Holds one "data" array of topics and a "count" number parsed from the same response.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class DeskTopicsList {
    @SerializedName("data")
    @Expose
    private ArrayList<CommunityTopic> data;
    @SerializedName("count")
    @Expose
    private int count;

    public ArrayList<CommunityTopic> getData() {
        return data;
    }

    /**
     * Copies the given list into a new ArrayList, so later changes to the caller's list don't
     * reach this object; null stays null. count is never changed here and has no setter.
     */
    public void setData(List<CommunityTopic> data) {
        this.data = data != null ? new ArrayList<>(data) : null;
    }

    /** How many there are in all (the pages together). */
    public int getCount() {
        return count;
    }
}
