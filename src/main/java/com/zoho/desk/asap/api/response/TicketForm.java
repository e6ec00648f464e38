/*
 * Gives read access to a parsed form response: it has getters and no setters, so Gson's parse sets
 * its values. The nested Form is null when "form" is absent, so reaching its sections means
 * checking getForm() first.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A layout's ticket form: its sections, each with its fields, under "form".
 */
public class TicketForm {
    @SerializedName("layoutId")
    @Expose
    private String layoutId;

    @SerializedName("departmentId")
    @Expose
    private String departmentId;

    @SerializedName("form")
    @Expose
    private Form form;

    public String getLayoutId() {
        return layoutId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public Form getForm() {
        return form;
    }

    public static class Form {
        @SerializedName("sections")
        @Expose
        private ArrayList<TicketSection> sections;

        public ArrayList<TicketSection> getSections() {
            return sections;
        }
    }
}
