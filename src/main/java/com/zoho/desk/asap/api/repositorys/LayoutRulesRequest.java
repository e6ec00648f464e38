/*
 * Fetches the ticket layout rules. When the base run leaves no exception, it enqueues the call
 * with a handler that delivers the result to layoutRulesCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class LayoutRulesRequest extends APIRequest {
    public final ZDPortalCallback.LayoutRulesCallback layoutRulesCallback;

    /**
     * Takes a TicketAPIRepository, while the knowledge base requests take a KBAPIRepository; both
     * are passed to the same base constructor.
     */
    public LayoutRulesRequest(TicketAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.LayoutRulesCallback viewCallback, ZDPortalCallback.LayoutRulesCallback layoutRulesCallback) {
        super(repository, params, viewCallback);
        this.layoutRulesCallback = layoutRulesCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (this.exception != null) {
            return;
        }

        // optionsMap and appendUrl come from the base request; the call itself takes no path
        // arguments.
        DeskBaseAPIRepository.networkInterface.getLayoutRules(optionsMap, appendUrl).enqueue(new LayoutRulesResponseHandler(this));
    }
}
