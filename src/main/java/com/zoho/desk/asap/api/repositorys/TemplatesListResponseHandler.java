/*
 * Passes the templates call's result to templatesCallback. A success is cast to ArrayList of
 * TicketTemplate for onTemplatesListDownloaded, and a failure goes to onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.TicketTemplate;
import java.util.ArrayList;

public final class TemplatesListResponseHandler extends LocalDataCallback {
    public final TemplatesListRequest templatesListRequest;

    public TemplatesListResponseHandler(TemplatesListRequest templatesListRequest) {
        this.templatesListRequest = templatesListRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        templatesListRequest.templatesCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // Only the ArrayList type is checked at runtime. Through erasure, an element of another
        // type would fail only later, when code reads it as a TicketTemplate.
        templatesListRequest.templatesCallback.onTemplatesListDownloaded((ArrayList<TicketTemplate>) localResponse);
    }

}
