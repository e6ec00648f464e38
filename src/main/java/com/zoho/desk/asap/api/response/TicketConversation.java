/*
 * Wraps a "data" array whose entries stay raw Gson JsonObjects, so callers read each conversation
 * item's keys themselves; an absent array leaves the list null.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;
import java.util.List;

public class TicketConversation {
    @SerializedName("data")
    @Expose
    private List<JsonObject> data;

    public List<JsonObject> getData() {
        return data;
    }

    public void setData(List<JsonObject> data) {
        this.data = data;
    }
}
