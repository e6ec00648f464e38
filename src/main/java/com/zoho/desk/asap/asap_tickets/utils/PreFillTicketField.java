package com.zoho.desk.asap.asap_tickets.utils;

/**
 * A value given ahead for a ticket form's field, by the field's API name; a field that is not
 * editable keeps the value.
 */
public class PreFillTicketField {
    private final String fieldApiName;
    private final Object fieldValue;
    private final boolean isEditable;

    public PreFillTicketField(String fieldApiName, Object fieldValue, boolean isEditable) {
        this.fieldApiName = fieldApiName;
        this.fieldValue = fieldValue;
        this.isEditable = isEditable;
    }

    public String getFieldApiName() {
        return fieldApiName;
    }

    public Object getFieldValue() {
        return fieldValue;
    }

    public boolean isEditable() {
        return isEditable;
    }
}
