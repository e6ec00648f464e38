/*
 * Sends a dislike vote for an article within a category once super.run() has finished. The reply
 * goes to a DislikeArticleResponseHandler that holds this request and its dislikeCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class DislikeArticleRequest extends APIRequest {

    public final String articleId;
    public final String categoryId;
    public final ZDPortalCallback.ArticleUpdateVoteCallback dislikeCallback;

    public DislikeArticleRequest(KBAPIRepository deskBaseAPIRepository, HashMap<String, String> params, ZDPortalCallback.ArticleUpdateVoteCallback viewCallback, String articleId, String categoryId, ZDPortalCallback.ArticleUpdateVoteCallback dislikeCallback) {
        super(deskBaseAPIRepository, params, viewCallback);
        this.articleId = articleId;
        this.categoryId = categoryId;
        this.dislikeCallback = dislikeCallback;
    }

    @Override
    public final void run() {
        super.run();

        // A preset exception, such as the 403 or the no-network error from DeskBaseAPIRepository,
        // prevents the vote call.
        if(this.exception != null) {
            return;
        }

        DeskBaseAPIRepository.networkInterface.dislikeArticle(articleId, categoryId, optionsMap, appendUrl).enqueue(new DislikeArticleResponseHandler(this));
    }
}
