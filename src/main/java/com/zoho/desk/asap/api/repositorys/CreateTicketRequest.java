/*
 * Creates a ticket for the signed-in user. Once the base run leaves no exception, ticketData goes
 * to createTicket with optionsMap and appendUrl. CreateTicketResponseHandler then relays the reply
 * to createCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CreateTicketRequest extends APIRequest {
    public final JsonObject ticketData;
    public final ZDPortalCallback.CreateTicketCallback createCallback;

    public CreateTicketRequest(TicketAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.CreateTicketCallback viewCallback, JsonObject ticketData, ZDPortalCallback.CreateTicketCallback createCallback) {
        super(repository, params, viewCallback);
        this.ticketData = ticketData;
        this.createCallback = createCallback;
    }

    @Override
    public final void run() {
        // Runs the shared preparation, and the fields read on the following lines are used only
        // after it returns.
        super.run();
        if (this.exception != null) {
            return;
        }

        DeskBaseAPIRepository.networkInterface.createTicket(ticketData, optionsMap, appendUrl).enqueue(new CreateTicketResponseHandler(this));
    }
}
