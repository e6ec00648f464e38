/*
 * Fetches the community topics list. run lets the base request prepare first. Unless that leaves
 * an exception, it enqueues getTopicsList with the prepared options and URL suffix and hands the
 * reply to a CommunityTopicsResponseHandler.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class CommunityTopicsRequest extends APIRequest {
    public final ZDPortalCallback.CommunityTopicsCallback topicsCallback;

    public CommunityTopicsRequest(CommunityAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.CommunityTopicsCallback viewCallback, ZDPortalCallback.CommunityTopicsCallback topicsCallback) {
        super(repository, params, viewCallback);
        this.topicsCallback = topicsCallback;
    }

    @Override
    public final void run() {
        // Must come first, because optionsMap and appendUrl are read only after it returns.
        super.run();
        if (this.exception != null) {
            return;
        }

        DeskBaseAPIRepository.networkInterface.getTopicsList(optionsMap, appendUrl).enqueue(new CommunityTopicsResponseHandler(this));
    }
}
