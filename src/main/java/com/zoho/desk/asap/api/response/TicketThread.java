/*
 * Holds one ticket thread as parsed by Gson: a summary and content with its content type,
 * direction, channel, creation time, sender address and two flags. TicketThreads wraps a list of
 * these, and the accessors pass the fields through unchanged.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketThread {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("summary")
    @Expose
    private String summary;

    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("contentType")
    @Expose
    private String contentType;

    /**
     * direction and channel are free strings; no value set is enforced here, so callers compare
     * them as text.
     */
    @SerializedName("direction")
    @Expose
    private String direction;

    @SerializedName("channel")
    @Expose
    private String channel;

    /**
     * createdTime keeps the JSON's text form, so ordering threads by time needs parsing first.
     */
    @SerializedName("createdTime")
    @Expose
    private String createdTime;

    @SerializedName("fromEmailAddress")
    @Expose
    private String fromEmailAddress;

    /**
     * isDraft and hasAttach are primitive booleans: a thread whose JSON lacks either key reads
     * false.
     */
    @SerializedName("isDraft")
    @Expose
    private boolean isDraft;

    @SerializedName("hasAttach")
    @Expose
    private boolean hasAttach;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getFromEmailAddress() {
        return fromEmailAddress;
    }

    public void setFromEmailAddress(String fromEmailAddress) {
        this.fromEmailAddress = fromEmailAddress;
    }

    public boolean isDraft() {
        return isDraft;
    }

    /**
     * The setter drops the "is" prefix, but Gson maps the field, so the JSON key is still
     * "isDraft".
     */
    public void setDraft(boolean isDraft) {
        this.isDraft = isDraft;
    }

    /**
     * The getter keeps the whole field name after "is", giving isHasAttach().
     */
    public boolean isHasAttach() {
        return hasAttach;
    }

    public void setHasAttach(boolean hasAttach) {
        this.hasAttach = hasAttach;
    }
}
