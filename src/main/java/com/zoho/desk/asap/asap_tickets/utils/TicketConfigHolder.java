package com.zoho.desk.asap.asap_tickets.utils;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.TicketField;

import java.util.HashMap;
import java.util.List;

/**
 * The ticket screens' shared settings: the app's ticket configuration (read as ticketsConfig and
 * as configuration) and the callback told of each ticket created.
 */
public class TicketConfigHolder {
    private static TicketConfigHolder instance;

    public ZDPTicketConfiguration ticketsConfig;
    public ZDPTicketConfiguration configuration;
    public ZDPortalCallback.CreateTicketCallback createTicketCallback;
    /** Told of every failed add or edit of a ticket, before the screen reacts. */
    public ZDPortalCallback portalCallback;
    /** The pre-filled values a form accepted, by department id, then layout id. */
    public final HashMap<String, HashMap<String, List<PreFillTicketField>>> preFillFieldsMap = new HashMap<>();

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

    /** A value fits the field when it is no longer than the field allows. */
    public static boolean isValidFieldValue(TicketField field, String value) {
        return field.getMaxLength() <= 0 || value.length() <= field.getMaxLength();
    }
}
