/*
 * Groups TicketField objects under a section id and name, as found inside TicketForm's "form"
 * sections; Gson fills it, and the setters replace values without checking.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class TicketSection {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("sectionName")
    @Expose
    private String sectionName;

    @SerializedName("fields")
    @Expose
    private ArrayList<TicketField> fields;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    /**
     * Returns the stored list itself, null if "fields" was absent, so callers check before
     * looping.
     */
    public ArrayList<TicketField> getFields() {
        return fields;
    }

    public void setFields(ArrayList<TicketField> fields) {
        this.fields = fields;
    }
}
