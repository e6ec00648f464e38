/*
 * Completes the profile-info call with the callbacks held by the request. An error goes to the
 * base request's viewCallback, and a success goes to setUserCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;

public final class ProfileInfoResponseHandler extends LocalDataCallback {
    public final ProfileInfoRequest profileInfoRequest;

    public ProfileInfoResponseHandler(ProfileInfoRequest profileInfoRequest) {
        this.profileInfoRequest = profileInfoRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        profileInfoRequest.viewCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // localResponse is ignored, so onUserSetSuccess receives no profile data.
        profileInfoRequest.setUserCallback.onUserSetSuccess();
    }

}
