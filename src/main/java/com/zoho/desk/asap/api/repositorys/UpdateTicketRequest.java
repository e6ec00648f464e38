/*
 * Sends a ticket update after the inherited APIRequest.run. The ticketData JSON object and
 * ticketId are enqueued with an UpdateTicketResponseHandler, which reports to ticketCallback;
 * nothing is sent if an exception was recorded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class UpdateTicketRequest extends APIRequest {
    public final String ticketId;
    /**
     * ticketData is stored by reference, so changes made to the same JsonObject before run
     * executes are what gets sent.
     */
    public final JsonObject ticketData;
    public final ZDPortalCallback.TicketDetailsCallback ticketCallback;

    public UpdateTicketRequest(TicketAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.TicketDetailsCallback viewCallback, String ticketId, JsonObject ticketData, ZDPortalCallback.TicketDetailsCallback ticketCallback) {
        super(repository, params, viewCallback);
        this.ticketId = ticketId;
        this.ticketData = ticketData;
        this.ticketCallback = ticketCallback;
    }

    @Override
    public final void run() {
        super.run();
        // A non-null exception after super.run stops the update before any network call or handler
        // creation.
        if (this.exception != null) {
            return;
        }

        // The argument order is body, ticketId, then the inherited optionsMap and appendUrl.
        DeskBaseAPIRepository.networkInterface.updateTicket(ticketData, ticketId, optionsMap, appendUrl).enqueue(new UpdateTicketResponseHandler(this));
    }
}
