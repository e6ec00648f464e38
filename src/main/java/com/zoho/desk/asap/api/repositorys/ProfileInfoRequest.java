/*
 * Sends the profile-info call with null params. After the base run, it stops on a set exception
 * and otherwise enqueues the call with a handler that reports to setUserCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ProfileInfoRequest extends APIRequest {
    public final ZDPortalCallback.SetUserCallback setUserCallback;

    public ProfileInfoRequest(DeskBaseAPIRepository repository, ZDPortalCallback.SetUserCallback viewCallback, ZDPortalCallback.SetUserCallback setUserCallback) {
        // Like ProfileDetailsRequest, this passes null params to the base request.
        super(repository, null, viewCallback);
        this.setUserCallback = setUserCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (this.exception != null) {
            return;
        }

        // The handler built here sends errors to viewCallback and success to setUserCallback.
        DeskBaseAPIRepository.networkInterface.getProfileInfo(optionsMap, appendUrl).enqueue(new ProfileInfoResponseHandler(this));
    }
}
