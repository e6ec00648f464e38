/*
 * Wraps the JSON "data" array of top-level CommunityCategory entries, or null when absent.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CommunityCategoriesList {
    @SerializedName("data")
    @Expose
    private List<CommunityCategory> data;

    public List<CommunityCategory> getData() {
        return data;
    }

    public void setData(List<CommunityCategory> data) {
        this.data = data;
    }
}
