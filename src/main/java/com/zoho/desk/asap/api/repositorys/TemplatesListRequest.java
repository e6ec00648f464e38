/*
 * Fetches the ticket templates. After the base run, a set exception stops the request; otherwise
 * getTicketTemplates is enqueued, and TemplatesListResponseHandler passes the list to
 * templatesCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TemplatesListRequest extends APIRequest {
    public final ZDPortalCallback.TemplatesListCallback templatesCallback;

    /**
     * Takes a TicketAPIRepository. viewCallback goes to the base request, and templatesCallback
     * stays here for the handler.
     */
    public TemplatesListRequest(TicketAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.TemplatesListCallback viewCallback, ZDPortalCallback.TemplatesListCallback templatesCallback) {
        super(repository, params, viewCallback);
        this.templatesCallback = templatesCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (this.exception != null) {
            return;
        }

        // optionsMap and appendUrl are the only inputs; the call takes no path arguments.
        DeskBaseAPIRepository.networkInterface.getTicketTemplates(optionsMap, appendUrl).enqueue(new TemplatesListResponseHandler(this));
    }
}
