/*
 * Represents one attachment as read from JSON. Every field is kept as a String, including size and
 * createdTime, so no numeric or date parsing happens here.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ASAPAttachment {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * size is not converted: a value of "2048" stays the text "2048", and comparisons or sums need
     * explicit parsing.
     */
    @SerializedName("size")
    @Expose
    private String size;

    @SerializedName("href")
    @Expose
    private String href;

    /**
     * createdTime is stored as received, with no time zone or format applied.
     */
    @SerializedName("createdTime")
    @Expose
    private String createdTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
}
