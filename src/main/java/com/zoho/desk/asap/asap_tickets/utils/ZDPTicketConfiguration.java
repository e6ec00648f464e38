package com.zoho.desk.asap.asap_tickets.utils;

/**
 * What the app allows on the ticket screens: adding tickets, and showing the happiness (feedback)
 * threads in a conversation. Both are allowed until the app says otherwise.
 */
public class ZDPTicketConfiguration {
    private boolean addTicketAllowed = true;
    private boolean happinessThreadAllowed = true;

    public boolean isAddTicketAllowed() {
        return addTicketAllowed;
    }

    public ZDPTicketConfiguration setAddTicketAllowed(boolean addTicketAllowed) {
        this.addTicketAllowed = addTicketAllowed;
        return this;
    }

    public boolean isHappinessThreadAllowed() {
        return happinessThreadAllowed;
    }

    public ZDPTicketConfiguration setHappinessThreadAllowed(boolean happinessThreadAllowed) {
        this.happinessThreadAllowed = happinessThreadAllowed;
        return this;
    }
}
