/*
 * Fetches ticket fields by deferring to the inherited APIRequest.run and then enqueuing the
 * network call. A TicketFieldsResponseHandler holding this request receives the outcome. If an
 * exception is recorded after the superclass step, the call is never made.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TicketFieldsRequest extends APIRequest {
    public final String featureFlags;
    public final ZDPortalCallback.TicketFieldsCallback ticketFieldsCallback;

    /**
     * The superclass receives viewCallback, while ticketFieldsCallback is kept here. Both have the
     * same type, so a caller may pass one object for both.
     */
    public TicketFieldsRequest(TicketAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.TicketFieldsCallback viewCallback, String featureFlags, ZDPortalCallback.TicketFieldsCallback ticketFieldsCallback) {
        super(repository, params, viewCallback);
        this.featureFlags = featureFlags;
        this.ticketFieldsCallback = ticketFieldsCallback;
    }

    @Override
    public final void run() {
        super.run();
        // The exception field is checked only after super.run has returned. A non-null value there
        // means no request is enqueued and no handler is created.
        if (this.exception != null) {
            return;
        }

        // featureFlags is forwarded unchanged, and optionsMap and appendUrl are the inherited
        // fields as they stand after super.run.
        DeskBaseAPIRepository.networkInterface.getTicketFields(optionsMap, appendUrl, featureFlags).enqueue(new TicketFieldsResponseHandler(this));
    }
}
