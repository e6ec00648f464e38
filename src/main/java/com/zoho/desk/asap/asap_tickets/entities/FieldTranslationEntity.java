package com.zoho.desk.asap.asap_tickets.entities;

/**
 * A row of the DeskTicketFieldTranslation table: a ticket field's name in one language.
 */
public class FieldTranslationEntity {
    public String fieldName;
    public String translatedValue;
    public String clientId;
}
