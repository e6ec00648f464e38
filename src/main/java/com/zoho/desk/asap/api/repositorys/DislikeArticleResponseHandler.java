/*
 * Reports the result of a dislike vote on an article to dislikeCallback. Errors go through
 * onException, and success goes through onArticleVoted.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;

public final class DislikeArticleResponseHandler extends LocalDataCallback {
    public final DislikeArticleRequest dislikeArticleRequest;

    public DislikeArticleResponseHandler(DislikeArticleRequest dislikeArticleRequest) {
        this.dislikeArticleRequest = dislikeArticleRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        dislikeArticleRequest.dislikeCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // No reply value is passed on; only completion is signalled.
        dislikeArticleRequest.dislikeCallback.onArticleVoted();
    }

}
