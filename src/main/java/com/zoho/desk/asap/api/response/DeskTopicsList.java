package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DeskTopicsList {
    @SerializedName("data")
    @Expose
    private List<CommunityTopic> data;

    public List<CommunityTopic> getData() {
        return data;
    }

    public void setData(List<CommunityTopic> data) {
        this.data = data;
    }
}
