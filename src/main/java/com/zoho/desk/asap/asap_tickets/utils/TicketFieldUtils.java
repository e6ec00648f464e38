package com.zoho.desk.asap.asap_tickets.utils;

import java.util.HashMap;

/**
 * The ticket fields' org features by API name: a field named here is shown only while its
 * feature is on for the portal.
 */
public class TicketFieldUtils {
    public static final HashMap<String, String> fieldsMap = new HashMap<>();
}
