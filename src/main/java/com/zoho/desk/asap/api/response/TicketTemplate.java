/*
 * Holds a ticket template's id and name together with the department and layout ids it carries,
 * all strings filled by Gson or the setters.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketTemplate {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("templateName")
    @Expose
    private String templateName;

    @SerializedName("departmentId")
    @Expose
    private String departmentId;

    @SerializedName("layoutId")
    @Expose
    private String layoutId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The getter is named getTicketTemplateName and the setter setTemplateName, yet both use the
     * templateName field backed by the "templateName" JSON key.
     */
    public String getTicketTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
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
}
