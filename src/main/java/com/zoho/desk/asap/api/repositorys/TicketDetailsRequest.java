/*
 * Fetches one ticket's details. After the base run, a set exception stops the request; otherwise
 * getTicketDetails is enqueued with ticketId, optionsMap and appendUrl, and
 * TicketDetailsResponseHandler gets the result.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TicketDetailsRequest extends APIRequest {
    public final String ticketId;
    public final ZDPortalCallback.TicketDetailsCallback ticketDetailsCallback;

    /**
     * viewCallback goes to the base request, and ticketDetailsCallback is kept for the handler.
     */
    public TicketDetailsRequest(TicketAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.TicketDetailsCallback viewCallback, String ticketId, ZDPortalCallback.TicketDetailsCallback ticketDetailsCallback) {
        super(repository, params, viewCallback);
        this.ticketId = ticketId;
        this.ticketDetailsCallback = ticketDetailsCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (this.exception != null) {
            return;
        }

        // ticketId comes first, ahead of the options map and the authorization value in appendUrl.
        DeskBaseAPIRepository.networkInterface.getTicketDetails(ticketId, optionsMap, appendUrl).enqueue(new TicketDetailsResponseHandler(this));
    }
}
