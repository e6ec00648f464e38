/*
 * Turns the completion of the layout-rules call into layoutRulesCallback events. A failure goes to
 * onException, and a success is cast to LayoutRulesList for onLayoutRulesDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.LayoutRulesList;

public final class LayoutRulesResponseHandler extends LocalDataCallback {
    public final LayoutRulesRequest layoutRulesRequest;

    public LayoutRulesResponseHandler(LayoutRulesRequest layoutRulesRequest) {
        this.layoutRulesRequest = layoutRulesRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        layoutRulesRequest.layoutRulesCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // The cast assumes the call yields a LayoutRulesList; any other result throws
        // ClassCastException before the callback runs.
        layoutRulesRequest.layoutRulesCallback.onLayoutRulesDownloaded((LayoutRulesList) localResponse);
    }

}
