/*
 * Holds one validation rule for a layout's field: its conditions stay raw JsonObjects, and
 * accepts() tests a value against them with Java regular expressions. Nothing here shows
 * errorMessage; callers do that.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;
import java.util.List;

public class ValidationRule {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("layoutId")
    @Expose
    private String layoutId;

    @SerializedName("fieldName")
    @Expose
    private String fieldName;

    @SerializedName("conditions")
    @Expose
    private List<JsonObject> conditions;

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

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

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public List<JsonObject> getConditions() {
        return conditions;
    }

    public void setConditions(List<JsonObject> conditions) {
        this.conditions = conditions;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * A value is accepted when it meets every condition: "matches" (the value matches the
     * condition's pattern) or "notMatches".
     */
    public boolean accepts(String value) {
        // A rule with no conditions, null or empty, accepts any value, so accepts(null) then
        // returns true.
        if (conditions != null) {
            for (JsonObject condition : conditions) {
                // A condition without a "condition" key gets a type equal to neither keyword
                // below, so it never fails the value.
                String type = condition.has("condition") ? condition.get("condition").getAsString() : "";
                // String.matches needs the whole value to match: pattern [a-z]+ accepts "abc" but
                // not "ab1". With no "value" key the result is false, so a "matches" condition
                // rejects and a "notMatches" one passes; value must be non-null whenever a
                // condition has a "value" key.
                boolean matches = condition.has("value") && value.matches(condition.get("value").getAsString());
                if (("matches".equals(type) && !matches) || ("notMatches".equals(type) && matches)) {
                    return false;
                }
            }
        }
        return true;
    }
}
