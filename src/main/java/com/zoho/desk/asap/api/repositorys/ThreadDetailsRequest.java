/*
 * Fetches one thread of a ticket. ticketId and threadId are kept on the request, and when the base
 * run leaves no exception they are passed with optionsMap and appendUrl to getThreadDetails.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ThreadDetailsRequest extends APIRequest {
    /**
     * ticketId and threadId are passed to getThreadDetails in this order, ticket first and thread
     * second.
     */
    public final String ticketId;
    public final String threadId;
    public final ZDPortalCallback.ThreadDetailsCallback threadCallback;

    public ThreadDetailsRequest(TicketAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.ThreadDetailsCallback viewCallback, String ticketId, String threadId, ZDPortalCallback.ThreadDetailsCallback threadCallback) {
        super(repository, params, viewCallback);
        this.ticketId = ticketId;
        this.threadId = threadId;
        this.threadCallback = threadCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (this.exception != null) {
            return;
        }

        // The handler gets this request so it can reach threadCallback when the call completes.
        DeskBaseAPIRepository.networkInterface.getThreadDetails(ticketId, threadId, optionsMap, appendUrl).enqueue(new ThreadDetailsResponseHandler(this));
    }
}
