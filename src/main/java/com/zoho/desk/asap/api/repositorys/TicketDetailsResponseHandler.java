/*
 * Forwards a ticket details fetch result to the ticketDetailsCallback of its TicketDetailsRequest,
 * and passes errors on unchanged.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.Ticket;

public final class TicketDetailsResponseHandler extends LocalDataCallback {
    public final TicketDetailsRequest ticketDetailsRequest;

    public TicketDetailsResponseHandler(TicketDetailsRequest ticketDetailsRequest) {
        this.ticketDetailsRequest = ticketDetailsRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        ticketDetailsRequest.ticketDetailsCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // The result is cast to Ticket, so any other type throws ClassCastException before the
        // callback runs.
        ticketDetailsRequest.ticketDetailsCallback.onTicketDetailsCallback((Ticket) localResponse);
    }

}
