/*
 * Hands global search results to searchCallback. Errors go to onException, and success goes to
 * onSearchCompleted as a raw Gson JsonObject.
 */
package com.zoho.desk.asap.api.repositorys;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;

public final class GlobalSearchResponseHandler extends LocalDataCallback {
    public final GlobalSearchRequest globalSearchRequest;

    public GlobalSearchResponseHandler(GlobalSearchRequest globalSearchRequest) {
        this.globalSearchRequest = globalSearchRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        globalSearchRequest.searchCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // The result is not mapped to a typed model, so receivers read the JsonObject fields
        // themselves.
        globalSearchRequest.searchCallback.onSearchCompleted((JsonObject) localResponse);
    }

}
