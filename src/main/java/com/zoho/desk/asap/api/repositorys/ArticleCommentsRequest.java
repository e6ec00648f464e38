/*
 * Fetches the comments of one knowledge base article in a given locale. After APIRequest.run
 * merges the options, the call is enqueued with an ArticleCommentsResponseHandler that holds this
 * request.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ArticleCommentsRequest extends APIRequest {
    public final String articleId;
    public final String locale;
    public final ZDPortalCallback.ArticleCommentsCallback commentsCallback;

    public ArticleCommentsRequest(KBAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.ArticleCommentsCallback viewCallback, String articleId, String locale, ZDPortalCallback.ArticleCommentsCallback commentsCallback) {
        super(repository, params, viewCallback);
        this.articleId = articleId;
        this.locale = locale;
        this.commentsCallback = commentsCallback;
    }

    @Override
    public final void run() {
        super.run();
        // The exception was already reported by super.run, and optionsMap was never built in that
        // case.
        if (this.exception != null) {
            return;
        }

        // articleId and locale come first, then the merged options and appendUrl; both ids are
        // Strings, so swapping them would still compile.
        DeskBaseAPIRepository.networkInterface.getArticleComments(articleId, locale, optionsMap, appendUrl).enqueue(new ArticleCommentsResponseHandler(this));
    }
}
