/*
 * Holds the "data" array of a threads response as TicketThread objects parsed by Gson; an absent
 * array leaves the list null.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TicketThreads {
    @SerializedName("data")
    @Expose
    private List<TicketThread> data;

    public List<TicketThread> getData() {
        return data;
    }

    public void setData(List<TicketThread> data) {
        this.data = data;
    }
}
