/*
 * Delivers the ticket fields fetch outcome to the ticketFieldsCallback of its TicketFieldsRequest,
 * and forwards errors as they come.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.TicketFieldsList;

public final class TicketFieldsResponseHandler extends LocalDataCallback {
    public final TicketFieldsRequest ticketFieldsRequest;

    public TicketFieldsResponseHandler(TicketFieldsRequest ticketFieldsRequest) {
        this.ticketFieldsRequest = ticketFieldsRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        ticketFieldsRequest.ticketFieldsCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // The untyped result must be a TicketFieldsList; otherwise the cast throws before
        // onTicketFieldsDownloaded.
        ticketFieldsRequest.ticketFieldsCallback.onTicketFieldsDownloaded((TicketFieldsList) localResponse);
    }

}
