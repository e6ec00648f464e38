/*
 * Takes the insId entry out of the map reply and gives it to installationIdCallback as text.
 * Errors go to the request's viewCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import java.util.HashMap;

public final class InstallationIdResponseHandler extends LocalDataCallback {
    public final InstallationIdRequest installationIdRequest;

    public InstallationIdResponseHandler(InstallationIdRequest installationIdRequest) {
        this.installationIdRequest = installationIdRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        installationIdRequest.viewCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        HashMap response = (HashMap) localResponse;
        // A null map yields null. A map without an insId entry yields the text "null", because
        // String.valueOf turns a null value into that word.
        installationIdRequest.installationIdCallback.onInstallationIdDownloaded(response == null ? null : String.valueOf(response.get("insId")));
    }

}
