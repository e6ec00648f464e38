/*
 * Holds one department's fields for storage and JSON, with a getter and setter for each. The JSON
 * "id" lands in deptId, which the getId and setId pair reach; rowId is a separate field.
 */
package com.zoho.desk.asap.asap_tickets.entities;

import com.google.gson.annotations.SerializedName;

/**
 * A row of the DeskDepartment table; filled from the API's Department by field names through JSON.
 */
public class DepartmentEntity {
    private long rowId;
    private String photoURL;
    private String name;
    private String description;
    /**
     * The JSON key "id" fills deptId, so getId returns the department's portal id, not rowId.
     */
    @SerializedName("id")
    private String deptId;
    private int layoutCount;
    private String nameInCustomerPortal;

    public String getId() { return deptId; }
    public void setId(String deptId) { this.deptId = deptId; }
    public long getRowId() { return rowId; }
    public void setRowId(long rowId) { this.rowId = rowId; }
    public String getPhotoURL() { return photoURL; }
    public void setPhotoURL(String photoURL) { this.photoURL = photoURL; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public int getLayoutCount() { return layoutCount; }
    public void setLayoutCount(int layoutCount) { this.layoutCount = layoutCount; }
    public String getNameInCustomerPortal() { return nameInCustomerPortal; }
    public void setNameInCustomerPortal(String nameInCustomerPortal) { this.nameInCustomerPortal = nameInCustomerPortal; }
}
