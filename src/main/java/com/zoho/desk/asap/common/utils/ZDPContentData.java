package com.zoho.desk.asap.common.utils;

/**
 * One field of a portal form: its id, label and type (the pattern that draws it), its value, and
 * the error shown under it.
 */
public class ZDPContentData {

    private final String id;
    private final String displayLabel;
    private final String fieldType;
    private String value;
    private boolean isMandatory;
    private String errorMessage;

    public ZDPContentData(String id, String displayLabel, String fieldType, String value, boolean isMandatory, String errorMessage) {
        this.id = id;
        this.displayLabel = displayLabel;
        this.fieldType = fieldType;
        this.value = value;
        this.isMandatory = isMandatory;
        this.errorMessage = errorMessage;
    }

    /** The form the files call with Kotlin's default-argument mask (the defaults are null and false). */
    public ZDPContentData(String id, String displayLabel, String fieldType, String value, boolean isMandatory, String errorMessage, int defaults, Object marker) {
        this(id, displayLabel, fieldType, value, isMandatory, errorMessage);
    }

    public String getId() {
        return id;
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public String getFieldType() {
        return fieldType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
