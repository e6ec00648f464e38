/*
 * Hands the outcome of a ticket creation call to createCallback. An exception goes to onException,
 * and a success value is cast to Ticket and passed to onTicketCreated.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.Ticket;

public final class CreateTicketResponseHandler extends LocalDataCallback {
    public final CreateTicketRequest createTicketRequest;

    public CreateTicketResponseHandler(CreateTicketRequest createTicketRequest) {
        this.createTicketRequest = createTicketRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        createTicketRequest.createCallback.onException(exception);
    }

    /**
     * A value of any other type makes the cast throw before the callback runs.
     */
    @Override
    public final void onSuccess(Object localResponse) {
        createTicketRequest.createCallback.onTicketCreated((Ticket) localResponse);
    }

}
