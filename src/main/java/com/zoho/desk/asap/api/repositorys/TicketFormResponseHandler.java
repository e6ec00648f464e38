/*
 * Routes a ticket-form call's outcome to its request's ticketFormCallback. Errors go to
 * onException, and a success value is cast to TicketForm for onTicketFormDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.TicketForm;

public final class TicketFormResponseHandler extends LocalDataCallback {
    public final TicketFormRequest ticketFormRequest;

    public TicketFormResponseHandler(TicketFormRequest ticketFormRequest) {
        this.ticketFormRequest = ticketFormRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        ticketFormRequest.ticketFormCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // The cast throws ClassCastException for any non-null value that is not a TicketForm, and
        // a null value reaches the callback as null.
        ticketFormRequest.ticketFormCallback.onTicketFormDownloaded((TicketForm) localResponse);
    }

}
