/*
 * Passes a resolution call's outcome to the request's resolutionCallback. A ZDPortalException goes
 * to onException, and a success value is cast to TicketResolution for onResolutionDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.TicketResolution;

public final class TicketResolutionResponseHandler extends LocalDataCallback {
    public final TicketResolutionRequest ticketResolutionRequest;

    public TicketResolutionResponseHandler(TicketResolutionRequest ticketResolutionRequest) {
        this.ticketResolutionRequest = ticketResolutionRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        // Errors are sent to resolutionCallback itself rather than to an inherited view callback.
        ticketResolutionRequest.resolutionCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // A null value passes the cast unchanged, and any other type throws ClassCastException
        // before the callback runs.
        ticketResolutionRequest.resolutionCallback.onResolutionDownloaded((TicketResolution) localResponse);
    }

}
