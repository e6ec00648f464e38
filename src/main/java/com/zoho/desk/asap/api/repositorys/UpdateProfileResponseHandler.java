/*
 * Splits a profile update's outcome across two callbacks. Failures go to the inherited
 * viewCallback, and successes go to updateCallback as a DeskUserProfile.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.response.DeskUserProfile;

public final class UpdateProfileResponseHandler extends LocalDataCallback {
    public final UpdateProfileRequest updateProfileRequest;

    public UpdateProfileResponseHandler(UpdateProfileRequest updateProfileRequest) {
        this.updateProfileRequest = updateProfileRequest;
    }

    @Override
    public final void onError(ZDPortalException exception) {
        // Errors use viewCallback, not updateCallback, so updateCallback sees only success.
        updateProfileRequest.viewCallback.onException(exception);
    }

    @Override
    public final void onSuccess(Object localResponse) {
        // The cast throws ClassCastException for a non-null value that is not a DeskUserProfile.
        updateProfileRequest.updateCallback.onUserDetailsSuccess((DeskUserProfile) localResponse);
    }

}
