/*
 * Reports the layouts call's result to the request's layoutsCallback. A success is cast to
 * Layouts, and an error is forwarded unchanged to onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.Layouts;

public final class LayoutsResponseHandler extends LocalDataCallback {
    public final LayoutsRequest layoutsRequest;

    public LayoutsResponseHandler(LayoutsRequest layoutsRequest) {
        this.layoutsRequest = layoutsRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        layoutsRequest.layoutsCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // The cast assumes the call yields a Layouts object; any other type throws
        // ClassCastException here.
        layoutsRequest.layoutsCallback.onLayoutsDownloaded((Layouts) localResponse);
    }

}
