/*
 * Hands the outcome of the articles call to the request's articlesCallback. An error goes to
 * onException, and a success is cast to KBArticlesList and passed on.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.KBArticlesList;

public final class KBArticlesResponseHandler extends LocalDataCallback {
    public final KBArticlesRequest articlesRequest;

    public KBArticlesResponseHandler(KBArticlesRequest articlesRequest) {
        this.articlesRequest = articlesRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        articlesRequest.articlesCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // The cast assumes the call yields a KBArticlesList; any other result type throws
        // ClassCastException here.
        articlesRequest.articlesCallback.onArticlesDownloaded((KBArticlesList) localResponse);
    }

}
