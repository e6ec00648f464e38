/*
 * Hands the result of a community topics fetch to the topics callback of its
 * CommunityTopicsRequest, and forwards errors without change.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.DeskTopicsList;

public final class CommunityTopicsResponseHandler extends LocalDataCallback {
    public final CommunityTopicsRequest communityTopicsRequest;

    public CommunityTopicsResponseHandler(CommunityTopicsRequest communityTopicsRequest) {
        this.communityTopicsRequest = communityTopicsRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        communityTopicsRequest.topicsCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // The untyped result must be a DeskTopicsList; any other type throws ClassCastException
        // here.
        communityTopicsRequest.topicsCallback.onCommunityTopicsDownloaded((DeskTopicsList) localResponse);
    }

}
