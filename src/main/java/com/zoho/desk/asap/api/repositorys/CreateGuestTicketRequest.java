/*
 * Creates a ticket as a guest. After the base run leaves no exception, ticketData is posted with
 * addGuestTicket, and the reply is passed to a CreateGuestTicketResponseHandler.
 */
package com.zoho.desk.asap.api.repositorys;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CreateGuestTicketRequest extends APIRequest {
    public final JsonObject ticketData;
    public final ZDPortalCallback.CreateGuestTicketCallback createCallback;

    public CreateGuestTicketRequest(TicketAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.CreateGuestTicketCallback viewCallback, JsonObject ticketData, ZDPortalCallback.CreateGuestTicketCallback createCallback) {
        super(repository, params, viewCallback);
        this.ticketData = ticketData;
        this.createCallback = createCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (this.exception != null) {
            return;
        }

        // Unlike the signed-in createTicket call, addGuestTicket takes only the options map, and
        // appendUrl is not passed.
        DeskBaseAPIRepository.networkInterface.addGuestTicket(ticketData, optionsMap).enqueue(new CreateGuestTicketResponseHandler(this));
    }
}
