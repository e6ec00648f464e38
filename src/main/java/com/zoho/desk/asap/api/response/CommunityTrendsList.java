/*
 * Wraps the "data" array of trend entries; setData stores the given list itself and getData hands
 * it back, so caller and object share one list.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CommunityTrendsList {
    @SerializedName("data")
    @Expose
    private List<CommunityTrend> data;

    public List<CommunityTrend> getData() {
        return data;
    }

    public void setData(List<CommunityTrend> data) {
        this.data = data;
    }
}
