/*
 * Passes the root-categories call's result to the request's categoriesCallback. A success arrives
 * as a KBCategoriesList through onKBCategoriesDownloaded, and a failure arrives through
 * onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.KBCategoriesList;

public final class KBCategoriesResponseHandler extends LocalDataCallback {
    /**
     * The handler keeps the request so that, when the call completes, it can reach the
     * categoriesCallback stored on it.
     */
    public final KBCategoriesRequest categoriesRequest;

    public KBCategoriesResponseHandler(KBCategoriesRequest categoriesRequest) {
        this.categoriesRequest = categoriesRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        categoriesRequest.categoriesCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        categoriesRequest.categoriesCallback.onKBCategoriesDownloaded((KBCategoriesList) localResponse);
    }

}
