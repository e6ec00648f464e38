/*
 * Holds a list response's "data" array as Ticket objects parsed by Gson; getData() returns null
 * when the array is absent.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TicketsList {
    @SerializedName("data")
    @Expose
    private List<Ticket> data;

    public List<Ticket> getData() {
        return data;
    }

    public void setData(List<Ticket> data) {
        this.data = data;
    }
}
