/*
 * Wraps the JSON "data" array of ASAPScoreBoard rows, in the order received, or null if absent.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ASAPScoreBoards {
    @SerializedName("data")
    @Expose
    private List<ASAPScoreBoard> data;

    public List<ASAPScoreBoard> getData() {
        return data;
    }

    public void setData(List<ASAPScoreBoard> data) {
        this.data = data;
    }
}
