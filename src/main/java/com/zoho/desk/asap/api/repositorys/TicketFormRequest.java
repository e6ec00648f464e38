/*
 * Fetches a ticket form in two steps: the inherited APIRequest.run, then the enqueued network
 * call. Its result goes to a TicketFormResponseHandler bound to this request. The call is skipped
 * when an exception is present afterwards.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TicketFormRequest extends APIRequest {
    public final String featureFlags;
    public final ZDPortalCallback.TicketFormCallback ticketFormCallback;

    /**
     * TicketFormResponseHandler reports both success and error through ticketFormCallback, so the
     * viewCallback handed to the superclass is not used by that handler.
     */
    public TicketFormRequest(TicketAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.TicketFormCallback viewCallback, String featureFlags, ZDPortalCallback.TicketFormCallback ticketFormCallback) {
        super(repository, params, viewCallback);
        this.featureFlags = featureFlags;
        this.ticketFormCallback = ticketFormCallback;
    }

    @Override
    public final void run() {
        super.run();
        // Returning here leaves every callback uncalled by this method.
        if (this.exception != null) {
            return;
        }

        // featureFlags travels as its own argument beside the inherited optionsMap and appendUrl.
        DeskBaseAPIRepository.networkInterface.getTicketForm(optionsMap, appendUrl, featureFlags).enqueue(new TicketFormResponseHandler(this));
    }
}
