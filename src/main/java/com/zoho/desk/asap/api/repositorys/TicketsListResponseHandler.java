/*
 * Delivers a ticket-list call's outcome to the request's ticketsCallback. Errors go to
 * onException, and a success value is cast to TicketsList for onTicketsListDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.TicketsList;

public final class TicketsListResponseHandler extends LocalDataCallback {
    public final TicketsListRequest ticketsListRequest;

    public TicketsListResponseHandler(TicketsListRequest ticketsListRequest) {
        this.ticketsListRequest = ticketsListRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        ticketsListRequest.ticketsCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // The cast throws ClassCastException for a non-null value of another type, and null is
        // passed on as null.
        ticketsListRequest.ticketsCallback.onTicketsListDownloaded((TicketsList) localResponse);
    }

}
