/*
 * Routes help center preference replies. A success value is cast to ZDPHCPreferences and goes to
 * hcPrefCallback, while an error goes to the base request's viewCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.ZDPHCPreferences;

public final class HCPrefResponseHandler extends LocalDataCallback {
    public final HCPrefRequest hcPrefRequest;

    public HCPrefResponseHandler(HCPrefRequest hcPrefRequest) {
        this.hcPrefRequest = hcPrefRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        // Errors take the view callback, so a caller that supplies two different callbacks
        // receives failures on the view callback.
        hcPrefRequest.viewCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        hcPrefRequest.hcPrefCallback.onHCPrefDownloaded((ZDPHCPreferences) localResponse);
    }

}
