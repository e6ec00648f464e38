/*
 * Fetches a list of knowledge base articles. run lets the base request prepare itself first, stops
 * if an exception has been set, and otherwise enqueues the call with a handler that reports to
 * articlesCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class KBArticlesRequest extends APIRequest {
    public final ZDPortalCallback.ArticlesCallback articlesCallback;

    /**
     * viewCallback goes to the base request, and articlesCallback is kept here for the handler to
     * reach.
     */
    public KBArticlesRequest(KBAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.ArticlesCallback viewCallback, ZDPortalCallback.ArticlesCallback articlesCallback) {
        super(repository, params, viewCallback);
        this.articlesCallback = articlesCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (this.exception != null) {
            return;
        }

        // appendUrl holds the "Zoho-oauthtoken" value that OAuthTokenCallback sets once a token is
        // fetched.
        DeskBaseAPIRepository.networkInterface.getKBArticles(optionsMap, appendUrl).enqueue(new KBArticlesResponseHandler(this));
    }
}
