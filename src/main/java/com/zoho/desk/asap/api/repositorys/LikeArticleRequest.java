package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Records a like of a knowledge base article in the given locale.
 */
public final class LikeArticleRequest extends APIRequest {

    public final String articleId;
    public final String locale;
    public final ZDPortalCallback.ArticleUpdateVoteCallback likeCallback;

    /**
     * The view callback goes to the base request, and likeCallback is kept here for this
     * request's own use.
     */
    public LikeArticleRequest(KBAPIRepository deskBaseAPIRepository, HashMap<String, String> params, ZDPortalCallback.ArticleUpdateVoteCallback viewCallback, String articleId, String locale, ZDPortalCallback.ArticleUpdateVoteCallback likeCallback) {
        super(deskBaseAPIRepository, params, viewCallback);
        this.articleId = articleId;
        this.locale = locale;
        this.likeCallback = likeCallback;
    }

    @Override
    public final void run() {
        super.run();

        // An exception already set on the request, such as the 403 or no-network error, means no
        // network call is sent.
        if(this.exception != null) {
            return;
        }

        DeskBaseAPIRepository.networkInterface.likeArticle(articleId, locale, optionsMap, appendUrl).enqueue(new LikeArticleResponseHandler(this));
    }
}
