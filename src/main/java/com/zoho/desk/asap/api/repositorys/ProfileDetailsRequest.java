/*
 * Fetches the user's profile details. When the base run leaves no exception, the call is enqueued
 * with a handler that reports to userDetailsCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class ProfileDetailsRequest extends APIRequest {
    public final ZDPortalCallback.UserDetailsCallback userDetailsCallback;

    public ProfileDetailsRequest(DeskBaseAPIRepository repository, ZDPortalCallback.UserDetailsCallback viewCallback, ZDPortalCallback.UserDetailsCallback userDetailsCallback) {
        // Passes null params to the base request, since this constructor takes no custom
        // parameters.
        super(repository, null, viewCallback);
        this.userDetailsCallback = userDetailsCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (this.exception != null) {
            return;
        }

        // The call gets only optionsMap and appendUrl from the base request and no path arguments.
        DeskBaseAPIRepository.networkInterface.getProfileDetails(optionsMap, appendUrl).enqueue(new ProfileDetailsResponseHandler(this));
    }
}
