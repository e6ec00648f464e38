/*
 * Hands the profile-details result to userDetailsCallback. A success is cast to DeskUserProfile
 * and sent to onUserDetailsSuccess, and a failure goes to onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.DeskUserProfile;

public final class ProfileDetailsResponseHandler extends LocalDataCallback {
    public final ProfileDetailsRequest profileDetailsRequest;

    public ProfileDetailsResponseHandler(ProfileDetailsRequest profileDetailsRequest) {
        this.profileDetailsRequest = profileDetailsRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        profileDetailsRequest.userDetailsCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // The cast assumes the call yields a DeskUserProfile; any other type throws
        // ClassCastException before the callback runs.
        profileDetailsRequest.userDetailsCallback.onUserDetailsSuccess((DeskUserProfile) localResponse);
    }

}
