package com.zoho.desk.asap.asap_tickets.entities;

/**
 * An entry of a ticket's conversation: a thread or a comment, told apart by type.
 */
public abstract class ConversationEntity {

    public abstract String getId();

    public abstract String getType();
}
