/*
 * Adapts the LocalDataCallback result of an article-details call to the request's detailsCallback.
 * Errors pass through unchanged, and a success is cast to KBArticle.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.KBArticle;

public final class ArticleDetailsResponseHandler extends LocalDataCallback {
    public final ArticleDetailsRequest articleDetailsRequest;

    public ArticleDetailsResponseHandler(ArticleDetailsRequest articleDetailsRequest) {
        this.articleDetailsRequest = articleDetailsRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        articleDetailsRequest.detailsCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // A response of any other type throws ClassCastException here instead of reaching the
        // callback.
        articleDetailsRequest.detailsCallback.onArticleDetailsDownloaded((KBArticle) localResponse);
    }

}
