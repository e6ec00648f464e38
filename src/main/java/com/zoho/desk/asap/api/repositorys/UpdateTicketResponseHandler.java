/*
 * Reports a ticket update's outcome to the request's ticketCallback. Errors go to onException, and
 * a success value is cast to Ticket for onTicketDetailsCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.Ticket;

public final class UpdateTicketResponseHandler extends LocalDataCallback {
    public final UpdateTicketRequest updateTicketRequest;

    public UpdateTicketResponseHandler(UpdateTicketRequest updateTicketRequest) {
        this.updateTicketRequest = updateTicketRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        updateTicketRequest.ticketCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // A non-null value of another type makes the cast throw ClassCastException, and null is
        // passed through.
        updateTicketRequest.ticketCallback.onTicketDetailsCallback((Ticket) localResponse);
    }

}
