/*
 * Wraps the JSON "data" array of ASAPUser entries, which stays null when missing.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ASAPUsersList {
    @SerializedName("data")
    @Expose
    private List<ASAPUser> data;

    public List<ASAPUser> getData() {
        return data;
    }

    public void setData(List<ASAPUser> data) {
        this.data = data;
    }
}
