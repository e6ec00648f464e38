/*
 * Routes the result of an article comments fetch back to the comments callback stored on its
 * ArticleCommentsRequest, and passes errors through as they are.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.ArticleCommentsList;

public final class ArticleCommentsResponseHandler extends LocalDataCallback {
    public final ArticleCommentsRequest articleCommentsRequest;

    public ArticleCommentsResponseHandler(ArticleCommentsRequest articleCommentsRequest) {
        this.articleCommentsRequest = articleCommentsRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        articleCommentsRequest.commentsCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // The untyped result is cast to ArticleCommentsList, so a result of any other type throws
        // ClassCastException here and never reaches the callback.
        articleCommentsRequest.commentsCallback.onCommentsDownloaded((ArticleCommentsList) localResponse);
    }

}
