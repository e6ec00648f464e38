/*
 * Loads help center preferences. After the base run, it reads the help center id stored in the
 * repository's prefUtil, sends it with getHCPref, and passes the reply to an
 * HCPrefResponseHandler.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class HCPrefRequest extends APIRequest {
    public final ZDPortalCallback.HCPrefCallback hcPrefCallback;

    public HCPrefRequest(DeskBaseAPIRepository repository, HashMap<String, String> params, ZDPortalCallback.HCPrefCallback viewCallback, ZDPortalCallback.HCPrefCallback hcPrefCallback) {
        super(repository, params, viewCallback);
        this.hcPrefCallback = hcPrefCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (this.exception != null) {
            return;
        }

        // The id is read when run executes, so it reflects the stored preferences at that moment,
        // not when the request was built.
        DeskBaseAPIRepository.networkInterface.getHCPref(repository.prefUtil.getHelpCenterId(), optionsMap, appendUrl).enqueue(new HCPrefResponseHandler(this));
    }
}
