/*
 * Runs a portal-wide search with the options and URL suffix held by APIRequest, and passes the
 * reply to a GlobalSearchResponseHandler built from this request.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import java.util.HashMap;

public final class GlobalSearchRequest extends APIRequest{

    public final ZDPortalCallback.GlobalSearchCallback searchCallback;

    public GlobalSearchRequest(DeskBaseAPIRepository deskBaseAPIRepository, HashMap<String, String> params, ZDPortalCallback.GlobalSearchCallback viewCallback, ZDPortalCallback.GlobalSearchCallback searchCallback) {
        super(deskBaseAPIRepository, params, viewCallback);

        this.searchCallback = searchCallback;
    }

    @Override
    public final void run() {
        super.run();
        // Unlike most sibling requests, it logs the preset exception's message through
        // Logger.checkAndLogMessage before skipping the call.
        if(this.exception != null) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(exception.getErrorMsg());
            return;
        }

        DeskBaseAPIRepository.networkInterface.globalSearch(optionsMap, appendUrl).enqueue(new GlobalSearchResponseHandler(this));
    }
}
