/*
 * Requests, through getPrevNextArticles, the neighbouring articles for an article id and a
 * category id once super.run() has finished. The reply goes through a
 * PrevNextArticlesResponseHandler built from this request, so prevNextCallback gets it.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskNetworkInterface;

import java.util.HashMap;

public final class PrevNextArticlesRequest extends APIRequest {
    public final String articleId;
    public final String categoryId;
    public final ZDPortalCallback.KBPrevNextArticlesCallback prevNextCallback;

    public PrevNextArticlesRequest(KBAPIRepository deskBaseAPIRepository, HashMap<String, String> params, ZDPortalCallback.KBPrevNextArticlesCallback viewCallback, String articleId, String categoryId, ZDPortalCallback.KBPrevNextArticlesCallback prevNextCallback) {
        super(deskBaseAPIRepository, params, viewCallback);
        this.articleId = articleId;
        this.categoryId = categoryId;
        this.prevNextCallback = prevNextCallback;
    }

    @Override
    public final void run() {
        super.run();

        // A preset exception, such as the 403 or the no-network error from DeskBaseAPIRepository,
        // stops the call here.
        if(this.exception != null) {
            return;
        }

        ZohoDeskNetworkInterface networkInterface = DeskBaseAPIRepository.networkInterface;
        HashMap<String, String> optionsMap = this.optionsMap;
        String appendUrl = this.appendUrl;

        // articleId and categoryId are passed unchecked, so null or empty values go to the
        // interface as they are.
        networkInterface.getPrevNextArticles(articleId, categoryId, optionsMap, appendUrl).enqueue(new PrevNextArticlesResponseHandler(this));
    }
}
