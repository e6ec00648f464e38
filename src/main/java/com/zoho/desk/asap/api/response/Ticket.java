/*
 * Holds one ticket parsed by Gson, each field filled from the JSON key named in its SerializedName
 * annotation, with getters and setters that read and write the fields directly and do no checks. A
 * key absent from the JSON leaves its field null. Ids, times and counts stay as the strings the
 * JSON gave, so callers parse them before doing date or number work. Custom fields, the status
 * mapping and the assignee are nested values, kept as a map, a TicketStatusMapping and a raw
 * JsonObject.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;

public class Ticket {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("ticketNumber")
    @Expose
    private String ticketNumber;

    @SerializedName("subject")
    @Expose
    private String subject;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * status and statusType are two separate strings; setStatus does not touch statusType or
     * statusMapping, so a caller that changes one keeps the others in step itself.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("statusType")
    @Expose
    private String statusType;

    @SerializedName("priority")
    @Expose
    private String priority;

    @SerializedName("departmentId")
    @Expose
    private String departmentId;

    @SerializedName("layoutId")
    @Expose
    private String layoutId;

    @SerializedName("productId")
    @Expose
    private String productId;

    @SerializedName("contactId")
    @Expose
    private String contactId;

    @SerializedName("accountId")
    @Expose
    private String accountId;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("classification")
    @Expose
    private String classification;

    @SerializedName("channel")
    @Expose
    private String channel;

    @SerializedName("language")
    @Expose
    private String language;

    /**
     * createdTime, modifiedTime and closedTime keep the JSON's text form; nothing here parses them
     * or checks their format.
     */
    @SerializedName("createdTime")
    @Expose
    private String createdTime;

    @SerializedName("modifiedTime")
    @Expose
    private String modifiedTime;

    @SerializedName("closedTime")
    @Expose
    private String closedTime;

    /**
     * dueDate is likewise plain text, so comparing due dates needs a parse first.
     */
    @SerializedName("dueDate")
    @Expose
    private String dueDate;

    /**
     * Held as a string: compare counts only after parsing, since as strings "10" sorts before "9".
     */
    @SerializedName("threadCount")
    @Expose
    private String threadCount;

    /**
     * Same string form as threadCount, so a JSON count of 0 arrives as "0", and null means the key
     * was absent.
     */
    @SerializedName("commentCount")
    @Expose
    private String commentCount;

    @SerializedName("webUrl")
    @Expose
    private String webUrl;

    /**
     * Custom values keyed by their JSON names; with Gson's default settings a JSON number here
     * becomes a Double, so {"cf_x":3} yields 3.0, and nested objects become maps.
     */
    @SerializedName("cf")
    @Expose
    private HashMap<String,Object> cf;

    /**
     * A single mapping object here, whereas TicketField carries a list of the same type under the
     * same key.
     */
    @SerializedName("statusMapping")
    @Expose
    private TicketStatusMapping statusMapping;

    /**
     * The class gives this field a getter but no setter; its value comes from the parsed JSON.
     */
    @SerializedName("onholdTime")
    @Expose
    private String onholdTime;

    /**
     * Kept as an unparsed JsonObject with no setter; callers read its members by key and must
     * allow for null when the ticket JSON has no "assignee".
     */
    @SerializedName("assignee")
    @Expose
    private JsonObject assignee;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusType() {
        return statusType;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getClassification() {
        return classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getClosedTime() {
        return closedTime;
    }

    public void setClosedTime(String closedTime) {
        this.closedTime = closedTime;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getThreadCount() {
        return threadCount;
    }

    public void setThreadCount(String threadCount) {
        this.threadCount = threadCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * Returns the stored map itself, not a copy, so a caller's edits change this ticket's custom
     * fields.
     */
    public HashMap<String,Object> getCf() {
        return cf;
    }

    /**
     * Stores the caller's map by reference; later changes to that map show through getCf().
     */
    public void setCf(HashMap<String,Object> cf) {
        this.cf = cf;
    }

    public TicketStatusMapping getStatusMapping() {
        return statusMapping;
    }

    public void setStatusMapping(TicketStatusMapping statusMapping) {
        this.statusMapping = statusMapping;
    }

    public String getOnholdTime() {
        return onholdTime;
    }

    public JsonObject getAssignee() {
        return assignee;
    }
}
