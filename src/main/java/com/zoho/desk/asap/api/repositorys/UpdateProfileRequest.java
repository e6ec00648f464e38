/*
 * Sends a profile update after the inherited APIRequest.run. The profileData map goes through
 * repository.mapToJson before it is enqueued with an UpdateProfileResponseHandler, and the step is
 * skipped if an exception is set.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class UpdateProfileRequest extends APIRequest {
    public final HashMap<String, String> profileData;
    public final ZDPortalCallback.UserDetailsCallback updateCallback;

    public UpdateProfileRequest(DeskBaseAPIRepository repository, ZDPortalCallback.UserDetailsCallback viewCallback, HashMap<String, String> profileData, ZDPortalCallback.UserDetailsCallback updateCallback) {
        // null is passed as params, so no caller-supplied parameter map reaches the superclass.
        super(repository, null, viewCallback);
        this.profileData = profileData;
        this.updateCallback = updateCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (this.exception != null) {
            return;
        }

        // profileData is converted only here, at send time, so changes made to the map before run
        // executes are included.
        DeskBaseAPIRepository.networkInterface.updateProfileInfo(repository.mapToJson(profileData), optionsMap, appendUrl).enqueue(new UpdateProfileResponseHandler(this));
    }
}
