/*
 * Reports the result of liking an article to the request's likeCallback. A failure goes to
 * onException, and a success calls onArticleVoted.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;

public final class LikeArticleResponseHandler extends LocalDataCallback {
    public final LikeArticleRequest likeArticleRequest;

    public LikeArticleResponseHandler(LikeArticleRequest likeArticleRequest) {
        this.likeArticleRequest = likeArticleRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        likeArticleRequest.likeCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // localResponse is never read, so the callback learns only that the call succeeded.
        likeArticleRequest.likeCallback.onArticleVoted();
    }

}
