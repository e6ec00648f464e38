package com.zoho.desk.asap.asap_tickets.entities;

/**
 * A row of the DeskTicketFieldPickListTranslation table: one value of a field's pick list in one
 * language.
 */
public class PickListTranslationEntity {
    public String fieldName;
    public String pickListValue;
    public String translatedValue;
    public String clientId;
}
