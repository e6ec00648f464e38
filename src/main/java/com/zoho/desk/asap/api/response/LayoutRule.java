/*
 * Models one layout rule in two forms at once: conditions and actions as raw JsonObject lists left
 * unparsed, and fieldConditions as typed FieldCondition entries. Each entry names a field and a
 * value and holds an Actions object listing section names to show. The two forms are separate
 * fields, and nothing here keeps them in step.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

public class LayoutRule {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("layoutId")
    @Expose
    private String layoutId;

    @SerializedName("conditions")
    @Expose
    private List<JsonObject> conditions;

    @SerializedName("actions")
    @Expose
    private List<JsonObject> actions;

    /**
     * Starts as an empty list, so a rule parsed without this key still gives a list to iterate;
     * the getter returns this list itself.
     */
    @SerializedName("fieldConditions")
    @Expose
    private ArrayList<FieldCondition> fieldConditions = new ArrayList<>();

    public ArrayList<FieldCondition> getFieldConditions() {
        return fieldConditions;
    }

    /**
     * A rule's condition on a field, with what it does when met: the sections it shows.
     */
    public static class FieldCondition {
        @SerializedName("fieldName")
        @Expose
        private String fieldName;

        @SerializedName("value")
        @Expose
        private String value;

        /**
         * At this level the JSON key "actions" maps to a single Actions object, while the rule's
         * own "actions" key maps to a list of JsonObject. The same key has different shapes at the
         * two levels.
         */
        @SerializedName("actions")
        @Expose
        private Actions actions = new Actions();

        public Actions getActions() {
            return actions;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * showSections also starts as an empty list, so getShowSections returns an empty list rather
     * than null when the key is absent.
     */
    public static class Actions {
        @SerializedName("showSections")
        @Expose
        private ArrayList<String> showSections = new ArrayList<>();

        public ArrayList<String> getShowSections() {
            return showSections;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    public List<JsonObject> getConditions() {
        return conditions;
    }

    public void setConditions(List<JsonObject> conditions) {
        this.conditions = conditions;
    }

    public List<JsonObject> getActions() {
        return actions;
    }

    public void setActions(List<JsonObject> actions) {
        this.actions = actions;
    }
}
