/*
 * Builds ticket requests and sends them through sendAuthenticatedAPI. getInstance keeps one shared
 * repository, and each public method wraps its arguments in a request object. That request's run
 * and its handler then carry the call to the caller's callback.
 */
package com.zoho.desk.asap.api.repositorys;

import android.content.Context;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Ticket requests; a user's tickets need sign-in.
 */
public class TicketAPIRepository extends DeskBaseAPIRepository {

    /**
     * Stays null until the first getInstance call and keeps that instance for every later call.
     */
    public static TicketAPIRepository ticketInstance;

    public TicketAPIRepository(Context context) {
        super(context);
    }

    /**
     * The Context given on the first call builds the instance; later calls return that instance
     * and do not use their own Context.
     */
    public static TicketAPIRepository getInstance(Context context) {
        if (ticketInstance == null) {
            ticketInstance = new TicketAPIRepository(context);
        }
        return ticketInstance;
    }

    public void getTicketsList(ZDPortalCallback.TicketsCallback ticketsCallback, HashMap<String, String> customParams) {
        // The same callback is passed as both the view callback and the result callback.
        sendAuthenticatedAPI(new TicketsListRequest(this, customParams, ticketsCallback, ticketsCallback));
    }

    public void createTicket(ZDPortalCallback.CreateTicketCallback createCallback, HashMap<String, String> ticketData, HashMap<String, String> customParams) {
        // ticketData is turned into JSON by mapToJson before the request gets it, while
        // customParams goes in unchanged as the params.
        sendAuthenticatedAPI(new CreateTicketRequest(this, customParams, createCallback, mapToJson(ticketData), createCallback));
    }

    public void getTicketResolution(ZDPortalCallback.TicketResolutionCallback resolutionCallback, String ticketId, HashMap<String, String> customParams) {
        // ticketId goes to TicketResolutionRequest, and resolutionCallback fills both callback
        // slots.
        sendAuthenticatedAPI(new TicketResolutionRequest(this, customParams, resolutionCallback, ticketId, resolutionCallback));
    }
}
