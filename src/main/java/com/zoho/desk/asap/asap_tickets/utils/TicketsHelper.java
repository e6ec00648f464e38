package com.zoho.desk.asap.asap_tickets.utils;

import android.content.Context;

import com.zoho.desk.asap.api.response.TicketField;
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase;

import java.util.HashMap;

/**
 * Ticket state shared by the ticket screens: which clients' field translations are loaded.
 */
public class TicketsHelper {
    public static TicketsHelper instance;

    public final Context context;
    public final HashMap<String, Boolean> translationsLoaded = new HashMap<>();
    /** Where the field translations are stored. */
    public final DeskTicketsDatabase database;

    public TicketsHelper(Context context) {
        this.context = context;
        this.database = DeskTicketsDatabase.getInstance(context);
    }

    /** The field shown under the portal's own labels. */
    public void updateField(TicketField field) {
        new LabelMappingUtil().translateField(field);
    }
}
