/*
 * Fetches an article's details by permalink once the base request setup in super.run() has
 * finished. The reply goes to an ArticleDetailsResponseHandler built around this request, so
 * detailsCallback receives it.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskNetworkInterface;

import java.util.HashMap;

public final class ArticleDetailsRequest extends APIRequest {
    public final ZDPortalCallback.ArticleDetailsCallback detailsCallback;

    public ArticleDetailsRequest(KBAPIRepository deskBaseAPIRepository, HashMap<String, String> params, ZDPortalCallback.ArticleDetailsCallback viewCallback, ZDPortalCallback.ArticleDetailsCallback detailsCallback) {
        super(deskBaseAPIRepository, params, viewCallback);
        this.detailsCallback = detailsCallback;
    }

    @Override
    public final void run() {
        super.run();

        // An exception already set on the request, such as the 403 or the no-network error from
        // DeskBaseAPIRepository, stops the network call here.
        if(this.exception != null) {
            return;
        }

        ZohoDeskNetworkInterface networkInterface = DeskBaseAPIRepository.networkInterface;
        // optionsMap and appendUrl are inherited fields, read only after super.run() has run.
        HashMap<String, String> optionsMap = this.optionsMap;
        String appendUrl = this.appendUrl;

        networkInterface.getArticleDetailsWithPermalink(optionsMap, appendUrl).enqueue(new ArticleDetailsResponseHandler(this));
    }
}
