package com.zoho.desk.asap.asap_tickets.utils;

import com.zoho.desk.asap.api.response.TicketField;

/**
 * A row of the ticket screens' forms: the field (none for a plain picker or a section header),
 * its current value, the label or section name it shows under, and whether the row is a section
 * header.
 */
public class CustomFieldHolder {
    public TicketField ticketField;
    public String value;
    /** The value the row starts with (the field's default, a pre-filled or the ticket's value). */
    public String defaultValue;
    public String sectionName;
    public boolean isSection;

    public CustomFieldHolder(TicketField ticketField, String value, String sectionName, boolean isSection) {
        this.ticketField = ticketField;
        this.value = value;
        this.defaultValue = value;
        this.sectionName = sectionName;
        this.isSection = isSection;
    }
}
