/*
 * Fetches the knowledge base's root categories in the same order as the other requests. The base
 * run comes first, then a stop if an exception was set, and otherwise an enqueued call whose
 * handler feeds categoriesCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class KBCategoriesRequest extends APIRequest {
    public final ZDPortalCallback.KBCategoriesCallback categoriesCallback;

    public KBCategoriesRequest(KBAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.KBCategoriesCallback viewCallback, ZDPortalCallback.KBCategoriesCallback categoriesCallback) {
        super(repository, params, viewCallback);
        this.categoriesCallback = categoriesCallback;
    }

    @Override
    public final void run() {
        super.run();
        // One such exception is the 403 that OAuthTokenCallback sets before calling run when
        // sign-in is required and no token came back; in that case no call is enqueued.
        if (this.exception != null) {
            return;
        }

        DeskBaseAPIRepository.networkInterface.getKRootCategories(optionsMap, appendUrl).enqueue(new KBCategoriesResponseHandler(this));
    }
}
