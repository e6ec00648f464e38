package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ASAPBadges {
    @SerializedName("data")
    @Expose
    private List<ASAPBadge> data;

    public List<ASAPBadge> getData() {
        return data;
    }

    public void setData(List<ASAPBadge> data) {
        this.data = data;
    }
}
