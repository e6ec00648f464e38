package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

/**
 * Describes one widget with id, type, name, display order, a show-name flag and a raw JSON content
 * object. Gson fills it, and content is left unparsed, so its shape depends on the widget type.
 */
public class ASAPWidget {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Sorting by order is left to callers. An absent order reads 0, which ties with any explicit
     * 0.
     */
    @SerializedName("order")
    @Expose
    private int order;

    /**
     * A missing showName key reads as false.
     */
    @SerializedName("showName")
    @Expose
    private boolean showName;

    /**
     * content stays a JsonObject, so callers read it with JsonObject lookups, and a missing key
     * leaves it null.
     */
    @SerializedName("content")
    @Expose
    private JsonObject content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isShowName() {
        return showName;
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
    }

    public JsonObject getContent() {
        return content;
    }

    public void setContent(JsonObject content) {
        this.content = content;
    }
}
