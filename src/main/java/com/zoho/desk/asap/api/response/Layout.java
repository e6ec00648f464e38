/*
 * Describes one layout belonging to a department: its id, its name, the owning departmentId, and
 * whether it is the default layout.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Layout {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("layoutName")
    @Expose
    private String layoutName;

    @SerializedName("departmentId")
    @Expose
    private String departmentId;

    /**
     * isDefaultLayout is a primitive boolean, so a missing key reads as false. Nothing here
     * ensures that exactly one layout per department is marked default, and setDefaultLayout
     * changes only this object.
     */
    @SerializedName("isDefaultLayout")
    @Expose
    private boolean isDefaultLayout;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public boolean isDefaultLayout() {
        return isDefaultLayout;
    }

    public void setDefaultLayout(boolean isDefaultLayout) {
        this.isDefaultLayout = isDefaultLayout;
    }
}
