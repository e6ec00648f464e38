package com.zoho.desk.asap.asap_tickets.utils;

import com.zoho.desk.asap.api.ZDPortalCallback;

/**
 * The ticket screens' shared settings: the app's ticket configuration (read as ticketsConfig and
 * as configuration) and the callback told of each ticket created.
 */
public class TicketConfigHolder {
    private static TicketConfigHolder instance;

    public ZDPTicketConfiguration ticketsConfig;
    public ZDPTicketConfiguration configuration;
    public ZDPortalCallback.CreateTicketCallback createTicketCallback;

    public static synchronized TicketConfigHolder getInstance() {
        if (instance == null) {
            instance = new TicketConfigHolder();
        }
        return instance;
    }

    public void setTicketConfiguration(ZDPTicketConfiguration ticketConfiguration) {
        this.ticketsConfig = ticketConfiguration;
        this.configuration = ticketConfiguration;
    }
}
