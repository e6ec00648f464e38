/*
 * Fetches the portal's layouts. Once the base run finishes without an exception, it enqueues the
 * call, and LayoutsResponseHandler reports the result to layoutsCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class LayoutsRequest extends APIRequest {
    public final ZDPortalCallback.LayoutsCallback layoutsCallback;

    /**
     * Accepts any DeskBaseAPIRepository rather than one specific repository subclass.
     */
    public LayoutsRequest(DeskBaseAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.LayoutsCallback viewCallback, ZDPortalCallback.LayoutsCallback layoutsCallback) {
        super(repository, params, viewCallback);
        this.layoutsCallback = layoutsCallback;
    }

    @Override
    public final void run() {
        super.run();
        // A set exception ends run here, so no handler is created and layoutsCallback hears
        // nothing from this method.
        if (this.exception != null) {
            return;
        }

        DeskBaseAPIRepository.networkInterface.getLayouts(optionsMap, appendUrl).enqueue(new LayoutsResponseHandler(this));
    }
}
