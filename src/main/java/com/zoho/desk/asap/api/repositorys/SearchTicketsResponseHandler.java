/*
 * Delivers the ticket search outcome to ticketsCallback. A success is cast to TicketsList for
 * onTicketsListDownloaded, and a failure goes to onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.TicketsList;

public final class SearchTicketsResponseHandler extends LocalDataCallback {
    public final SearchTicketsRequest searchTicketsRequest;

    public SearchTicketsResponseHandler(SearchTicketsRequest searchTicketsRequest) {
        this.searchTicketsRequest = searchTicketsRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        searchTicketsRequest.ticketsCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // The cast assumes the search yields a TicketsList; any other type throws
        // ClassCastException before the callback runs.
        searchTicketsRequest.ticketsCallback.onTicketsListDownloaded((TicketsList) localResponse);
    }

}
