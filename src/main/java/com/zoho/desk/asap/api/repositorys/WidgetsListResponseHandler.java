/*
 * Splits a widget-list outcome across two callbacks. Errors go to the inherited viewCallback, and
 * successes go to widgetsCallback as a List of ASAPWidget.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.ASAPWidget;
import java.util.List;

public final class WidgetsListResponseHandler extends LocalDataCallback {
    public final WidgetsListRequest widgetsListRequest;

    public WidgetsListResponseHandler(WidgetsListRequest widgetsListRequest) {
        this.widgetsListRequest = widgetsListRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        // Failures go to viewCallback, so widgetsCallback receives only successful results.
        widgetsListRequest.viewCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // The generic cast is unchecked: only the List type is verified here, so a wrong element
        // type surfaces later, where an element is used as an ASAPWidget.
        widgetsListRequest.widgetsCallback.onWidgetsListDownloaded((List<ASAPWidget>) localResponse);
    }

}
