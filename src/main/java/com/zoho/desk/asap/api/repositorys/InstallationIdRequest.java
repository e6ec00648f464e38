/*
 * Fetches the installation id. It takes no custom parameters and passes null to the base class.
 * After the base run, it enqueues getInsId and hands the reply to an
 * InstallationIdResponseHandler.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class InstallationIdRequest extends APIRequest {
    public final ZDPortalCallback.InstallationIdCallback installationIdCallback;

    public InstallationIdRequest(DeskBaseAPIRepository repository, ZDPortalCallback.InstallationIdCallback viewCallback, ZDPortalCallback.InstallationIdCallback installationIdCallback) {
        super(repository, null, viewCallback);
        this.installationIdCallback = installationIdCallback;
    }

    @Override
    public final void run() {
        super.run();
        // An exception from the base step stops the request before any network call.
        if (this.exception != null) {
            return;
        }

        DeskBaseAPIRepository.networkInterface.getInsId(optionsMap, appendUrl).enqueue(new InstallationIdResponseHandler(this));
    }
}
