/*
 * Searches knowledge base articles. After the base run, a set exception stops the request;
 * otherwise searchArticles is enqueued with an inline LocalDataCallback rather than a separate
 * handler class, and that callback reports to articlesCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.KBArticlesList;

import java.util.HashMap;

/**
 * Searches the knowledge base's articles for the text in the params (searchStr).
 */
public final class SearchArticlesRequest extends APIRequest {

    /**
     * The inline callback below reaches this field directly, through the enclosing request.
     */
    public final ZDPortalCallback.ArticlesCallback articlesCallback;

    public SearchArticlesRequest(KBAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.ArticlesCallback viewCallback, ZDPortalCallback.ArticlesCallback articlesCallback) {
        super(repository, params, viewCallback);
        this.articlesCallback = articlesCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (this.exception != null) {
            return;
        }

        // false and appendUrl are passed along with optionsMap. Because the handler is an
        // anonymous inner class, it holds this request until the call completes.
        DeskBaseAPIRepository.networkInterface.searchArticles(optionsMap, false, appendUrl).enqueue(new LocalDataCallback() {
            @Override
            public void onSuccess(Object object) {
                // The cast assumes the search yields a KBArticlesList, the same type
                // KBArticlesResponseHandler expects, so one ArticlesCallback can serve both
                // listing and searching.
                articlesCallback.onArticlesDownloaded((KBArticlesList) object);
            }

            @Override
            public void onError(ZDPortalException exception) {
                // The exception is forwarded unchanged, and articlesCallback gets no list in that
                // case.
                articlesCallback.onException(exception);
            }
        });
    }
}
