/*
 * Holds a resolution's content and its last-modified time as strings from the JSON keys "content"
 * and "modifiedTime"; nothing here parses the time, and absent keys leave nulls.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketResolution {
    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("modifiedTime")
    @Expose
    private String modifiedTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }
}
