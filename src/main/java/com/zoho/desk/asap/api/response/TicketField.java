/*
 * Describes one ticket form field as parsed by Gson: its names and label, type, flags, limits,
 * default, allowed values and status mappings. TicketSection and TicketFieldsList hold lists of
 * these, and the accessors read and write the fields without checking them.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class TicketField {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("apiName")
    @Expose
    private String apiName;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("fieldName")
    @Expose
    private String fieldName;

    @SerializedName("displayLabel")
    @Expose
    private String displayLabel;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * The three flags are primitive booleans, so a key missing from the JSON reads as false; for a
     * field with no "isMandatory", isMandatory() returns false.
     */
    @SerializedName("isMandatory")
    @Expose
    private boolean isMandatory;

    @SerializedName("isReadOnly")
    @Expose
    private boolean isReadOnly;

    @SerializedName("isCustomField")
    @Expose
    private boolean isCustomField;

    /**
     * defaultValue is a string whatever the field's type, so a numeric default comes through as
     * text such as "5".
     */
    @SerializedName("defaultValue")
    @Expose
    private String defaultValue;

    /**
     * maxLength and decimalPlaces are ints defaulting to 0, so an absent key and an explicit 0
     * look the same; a JSON value of 10 gives getMaxLength() 10.
     */
    @SerializedName("maxLength")
    @Expose
    private int maxLength;

    @SerializedName("decimalPlaces")
    @Expose
    private int decimalPlaces;

    /**
     * Null when the JSON has no "allowedValues", empty when it has []; callers iterating it need a
     * null check first.
     */
    @SerializedName("allowedValues")
    @Expose
    private List<String> allowedValues;

    /**
     * A list here, unlike the single mapping on Ticket; each entry is a TicketStatusMapping.
     */
    @SerializedName("statusMapping")
    @Expose
    private List<TicketStatusMapping> statusMapping;

    @SerializedName("toolTip")
    @Expose
    private String toolTip;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public void setDisplayLabel(String displayLabel) {
        this.displayLabel = displayLabel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    /**
     * setIsMandatory and setMandatory both write the same field, so whichever runs last wins:
     * setIsMandatory(true) then setMandatory(false) leaves isMandatory() false.
     */
    public void setIsMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public boolean isReadOnly() {
        return isReadOnly;
    }

    public void setReadOnly(boolean isReadOnly) {
        this.isReadOnly = isReadOnly;
    }

    public boolean isCustomField() {
        return isCustomField;
    }

    public void setCustomField(boolean isCustomField) {
        this.isCustomField = isCustomField;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    public void setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    /**
     * Returns the stored list itself, so adding to it changes this field's allowed values.
     */
    public List<String> getAllowedValues() {
        return allowedValues;
    }

    public void setAllowedValues(List<String> allowedValues) {
        this.allowedValues = allowedValues;
    }

    public List<TicketStatusMapping> getStatusMapping() {
        return statusMapping;
    }

    public void setStatusMapping(List<TicketStatusMapping> statusMapping) {
        this.statusMapping = statusMapping;
    }

    public String getToolTip() {
        return toolTip;
    }

    public void setToolTip(String toolTip) {
        this.toolTip = toolTip;
    }
}
