/*
 * Delivers the result of a guest ticket creation to createCallback. Failures go to onException,
 * and a success value is cast to Ticket and passed to onGuestTicketCreated.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.Ticket;

public final class CreateGuestTicketResponseHandler extends LocalDataCallback {
    public final CreateGuestTicketRequest createGuestTicketRequest;

    public CreateGuestTicketResponseHandler(CreateGuestTicketRequest createGuestTicketRequest) {
        this.createGuestTicketRequest = createGuestTicketRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        // Errors go to the result callback, not to the request's viewCallback.
        createGuestTicketRequest.createCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        createGuestTicketRequest.createCallback.onGuestTicketCreated((Ticket) localResponse);
    }

}
