/*
 * Holds the "data" array of a fields response as TicketField objects parsed by Gson; an absent
 * array makes getData() return null.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class TicketFieldsList {
    @SerializedName("data")
    @Expose
    private ArrayList<TicketField> data;

    public ArrayList<TicketField> getData() {
        return data;
    }

    public void setData(ArrayList<TicketField> data) {
        this.data = data;
    }
}
