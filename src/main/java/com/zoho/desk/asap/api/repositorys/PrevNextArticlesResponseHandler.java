/*
 * Passes the previous/next articles call's result to the request's prevNextCallback. A success is
 * cast to KBPrevNextArticlesList for onPrevNextArticlesDownloaded, and a failure goes to
 * onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.KBPrevNextArticlesList;

public final class PrevNextArticlesResponseHandler extends LocalDataCallback {
    /**
     * The request is held so that either method can still reach its prevNextCallback when the call
     * completes, after the request's run has returned.
     */
    public final PrevNextArticlesRequest prevNextArticlesRequest;

    public PrevNextArticlesResponseHandler(PrevNextArticlesRequest prevNextArticlesRequest) {
        this.prevNextArticlesRequest = prevNextArticlesRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        prevNextArticlesRequest.prevNextCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // The cast assumes the call yields a KBPrevNextArticlesList; any other type throws
        // ClassCastException here.
        prevNextArticlesRequest.prevNextCallback.onPrevNextArticlesDownloaded((KBPrevNextArticlesList) localResponse);
    }

}
