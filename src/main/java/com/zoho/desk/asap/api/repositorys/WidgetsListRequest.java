/*
 * Loads the widget list after the inherited APIRequest.run. The call is keyed by the app id from
 * repository.prefUtil and enqueued with a WidgetsListResponseHandler, unless an exception was
 * recorded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class WidgetsListRequest extends APIRequest {
    public final ZDPortalCallback.WidgetsListCallback widgetsCallback;

    public WidgetsListRequest(DeskBaseAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.WidgetsListCallback viewCallback, ZDPortalCallback.WidgetsListCallback widgetsCallback) {
        super(repository, params, viewCallback);
        this.widgetsCallback = widgetsCallback;
    }

    @Override
    public final void run() {
        super.run();
        // A non-null exception after super.run skips the fetch entirely.
        if (this.exception != null) {
            return;
        }

        // The app id is read at run time and appendUrl is not sent, so only getAppId and
        // optionsMap shape this call.
        DeskBaseAPIRepository.networkInterface.getWidgetsList(repository.prefUtil.getAppId(), optionsMap).enqueue(new WidgetsListResponseHandler(this));
    }
}
