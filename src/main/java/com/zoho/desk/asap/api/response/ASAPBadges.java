/*
 * Wraps a badge list and keeps its own ArrayList copy whenever setData is called.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class ASAPBadges {
    @SerializedName("data")
    @Expose
    private ArrayList<ASAPBadge> data;

    public ArrayList<ASAPBadge> getData() {
        return data;
    }

    /**
     * setData copies the list, so passing a two-element list stores a new two-element ArrayList,
     * later changes to the argument do not show here, and null stays null. getData returns the
     * stored list itself.
     */
    public void setData(List<ASAPBadge> data) {
        this.data = data != null ? new ArrayList<>(data) : null;
    }
}
