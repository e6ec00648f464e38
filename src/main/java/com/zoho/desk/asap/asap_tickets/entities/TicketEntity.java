/*
 * Holds one ticket's fields with a getter and setter for each and no logic. Three JSON keys land
 * in fields with other names: "ticketNumber", "id" and "description". The list screen reads only
 * subject, ticket number, status and ticket id; the last two also key the rows and the details
 * bundle. Times and dates stay as the strings received, and nothing here parses them.
 */
package com.zoho.desk.asap.asap_tickets.entities;

import com.google.gson.annotations.SerializedName;

/**
 * A row of the DeskTickets table; filled from the API's Ticket by field names through JSON.
 * filterStatus and filterType record the list filter the row was loaded under.
 */
public class TicketEntity {
    private long rowId;
    /**
     * The JSON key "ticketNumber" fills this field; the list shows it after "#" and passes it to
     * the details screen as "ticketNumber".
     */
    @SerializedName("ticketNumber")
    private String ticketnumber;
    private String modifiedTime;
    private String subject;
    private String dueDate;
    private String departmentId;
    private String channel;
    /**
     * Thread and comment counts are kept as strings, so any arithmetic needs parsing first.
     */
    private String threadCount;
    private String priority;
    private String assigneeId;
    private String closedTime;
    private String commentCount;
    private String createdTime;
    /**
     * The JSON key "id" fills ticketId. TicketsListBinder uses it as the row key, drops tickets
     * without one, and sends it as "ticketId" to the details screen.
     */
    @SerializedName("id")
    private String ticketId;
    /**
     * Shown after the ticket number in each list row's description.
     */
    private String status;
    private String responseDueDate;
    private String phone;
    private String resolution;
    private String productId;
    private String contactId;
    private String email;
    private String classification;
    /**
     * The JSON key "description" fills descriptionData, read through getDescriptionData.
     */
    @SerializedName("description")
    private String descriptionData;
    private String category;
    private boolean hasBluePrint;
    private String layoutId;
    private String filterStatus;
    private String filterType;
    private String language;
    private String accountId;

    public long getRowId() { return rowId; }
    public void setRowId(long rowId) { this.rowId = rowId; }
    public String getTicketnumber() { return ticketnumber; }
    public void setTicketnumber(String ticketnumber) { this.ticketnumber = ticketnumber; }
    public String getModifiedTime() { return modifiedTime; }
    public void setModifiedTime(String modifiedTime) { this.modifiedTime = modifiedTime; }
    public String getSubject() { return subject; }
    public void setSubject(String subject) { this.subject = subject; }
    public String getDueDate() { return dueDate; }
    public void setDueDate(String dueDate) { this.dueDate = dueDate; }
    public String getDepartmentId() { return departmentId; }
    public void setDepartmentId(String departmentId) { this.departmentId = departmentId; }
    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
    public String getThreadCount() { return threadCount; }
    public void setThreadCount(String threadCount) { this.threadCount = threadCount; }
    public String getPriority() { return priority; }
    public void setPriority(String priority) { this.priority = priority; }
    public String getAssigneeId() { return assigneeId; }
    public void setAssigneeId(String assigneeId) { this.assigneeId = assigneeId; }
    public String getClosedTime() { return closedTime; }
    public void setClosedTime(String closedTime) { this.closedTime = closedTime; }
    public String getCommentCount() { return commentCount; }
    public void setCommentCount(String commentCount) { this.commentCount = commentCount; }
    public String getCreatedTime() { return createdTime; }
    public void setCreatedTime(String createdTime) { this.createdTime = createdTime; }
    public String getTicketId() { return ticketId; }
    public void setTicketId(String ticketId) { this.ticketId = ticketId; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getResponseDueDate() { return responseDueDate; }
    public void setResponseDueDate(String responseDueDate) { this.responseDueDate = responseDueDate; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getResolution() { return resolution; }
    public void setResolution(String resolution) { this.resolution = resolution; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getContactId() { return contactId; }
    public void setContactId(String contactId) { this.contactId = contactId; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getClassification() { return classification; }
    public void setClassification(String classification) { this.classification = classification; }
    public String getDescriptionData() { return descriptionData; }
    public void setDescriptionData(String descriptionData) { this.descriptionData = descriptionData; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    /**
     * The getter is named getHasBluePrint, not isHasBluePrint. Gson reads and writes fields
     * directly, so accessor names do not change the JSON key "hasBluePrint".
     */
    public boolean getHasBluePrint() { return hasBluePrint; }
    public void setHasBluePrint(boolean hasBluePrint) { this.hasBluePrint = hasBluePrint; }
    public String getLayoutId() { return layoutId; }
    public void setLayoutId(String layoutId) { this.layoutId = layoutId; }
    public String getFilterStatus() { return filterStatus; }
    public void setFilterStatus(String filterStatus) { this.filterStatus = filterStatus; }
    public String getFilterType() { return filterType; }
    public void setFilterType(String filterType) { this.filterType = filterType; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public String getAccountId() { return accountId; }
    public void setAccountId(String accountId) { this.accountId = accountId; }
}
