/*
 * Requests the ticket list after the inherited APIRequest.run. It enqueues the call with a
 * TicketsListResponseHandler that reports to ticketsCallback, unless an exception was recorded
 * first.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TicketsListRequest extends APIRequest {
    public final ZDPortalCallback.TicketsCallback ticketsCallback;

    public TicketsListRequest(TicketAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.TicketsCallback viewCallback, ZDPortalCallback.TicketsCallback ticketsCallback) {
        super(repository, params, viewCallback);
        this.ticketsCallback = ticketsCallback;
    }

    @Override
    public final void run() {
        super.run();
        // A non-null exception after super.run ends the method before any network call.
        if (this.exception != null) {
            return;
        }

        // Unlike the form and fields requests, no feature flags are sent, only optionsMap and
        // appendUrl.
        DeskBaseAPIRepository.networkInterface.getTicketsList(optionsMap, appendUrl).enqueue(new TicketsListResponseHandler(this));
    }
}
