/*
 * Reports the thread-details call's outcome to threadCallback. A success is cast to TicketThread
 * and passed to onThreadDetailsCallback, and a failure goes to onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.TicketThread;

public final class ThreadDetailsResponseHandler extends LocalDataCallback {
    public final ThreadDetailsRequest threadDetailsRequest;

    public ThreadDetailsResponseHandler(ThreadDetailsRequest threadDetailsRequest) {
        this.threadDetailsRequest = threadDetailsRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        threadDetailsRequest.threadCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // The cast assumes the call yields a TicketThread; any other type throws
        // ClassCastException here.
        threadDetailsRequest.threadCallback.onThreadDetailsCallback((TicketThread) localResponse);
    }

}
