/*
 * Holds one reply thread's fields with plain getters and setters. getId and getType fulfil
 * ConversationEntity alongside comments. TicketReplyBinder reads the thread's draft flag and
 * content to choose the editor's starting text, and its attachments list to refill the files sent
 * with a reply. The JSON "id" and "fromEmailAddress" keys land in threadId and fromEmail.
 */
package com.zoho.desk.asap.asap_tickets.entities;

import com.google.gson.annotations.SerializedName;
import com.zoho.desk.asap.api.response.ASAPAttachment;

import java.util.ArrayList;

/**
 * A row of the DeskTicketThread table: a reply on a ticket. showing is screen state, not stored.
 */
public class TicketThreadEntity extends ConversationEntity {
    private long rowId;
    /**
     * The JSON key "id" fills threadId, read through getId and set through setId.
     */
    @SerializedName("id")
    private String threadId;
    private String summary;
    /**
     * Read through isDraft(); with eventType 1, a draft thread's content becomes the editor's
     * starting text.
     */
    private boolean isDraft;
    private String createdTime;
    private String direction;
    private String responderId;
    private String channel;
    private String content;
    private String ticketId;
    /**
     * The JSON key "fromEmailAddress" fills fromEmail.
     */
    @SerializedName("fromEmailAddress")
    private String fromEmail;
    private boolean hasAttach;
    private String responderName;
    private String responderPhotoURL;
    private String type;
    /**
     * Gson skips transient fields by default, so showing is neither read from nor written to JSON
     * and starts false.
     */
    private transient boolean showing;
    /** The thread's files, as the portal sends them; not stored. */
    private ArrayList<ASAPAttachment> attachments;

    /**
     * May be null when the JSON carries no attachments; the list is handed back as is, not copied.
     */
    public ArrayList<ASAPAttachment> getAttachments() { return attachments; }
    public void setAttachments(ArrayList<ASAPAttachment> attachments) { this.attachments = attachments; }

    @Override
    public String getId() { return threadId; }
    public void setId(String threadId) { this.threadId = threadId; }
    @Override
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public long getRowId() { return rowId; }
    public void setRowId(long rowId) { this.rowId = rowId; }
    public String getSummary() { return summary; }
    public void setSummary(String summary) { this.summary = summary; }
    /**
     * Read by TicketReplyBinder.getThreadContentToLoad, together with eventType, to decide whether
     * the content is loaded.
     */
    public boolean isDraft() { return isDraft; }
    public void setDraft(boolean draft) { isDraft = draft; }
    public String getCreatedTime() { return createdTime; }
    public void setCreatedTime(String createdTime) { this.createdTime = createdTime; }
    public String getDirection() { return direction; }
    public void setDirection(String direction) { this.direction = direction; }
    public String getResponderId() { return responderId; }
    public void setResponderId(String responderId) { this.responderId = responderId; }
    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getTicketId() { return ticketId; }
    public void setTicketId(String ticketId) { this.ticketId = ticketId; }
    public String getFromEmail() { return fromEmail; }
    public void setFromEmail(String fromEmail) { this.fromEmail = fromEmail; }
    public boolean getHasAttach() { return hasAttach; }
    public void setHasAttach(boolean hasAttach) { this.hasAttach = hasAttach; }
    public String getResponderName() { return responderName; }
    public void setResponderName(String responderName) { this.responderName = responderName; }
    public String getResponderPhotoURL() { return responderPhotoURL; }
    public void setResponderPhotoURL(String responderPhotoURL) { this.responderPhotoURL = responderPhotoURL; }
    public boolean isShowing() { return showing; }
    public void setShowing(boolean showing) { this.showing = showing; }
}
