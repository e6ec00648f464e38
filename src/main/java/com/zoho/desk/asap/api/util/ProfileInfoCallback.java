package com.zoho.desk.asap.api.util;

import android.os.Handler;
import android.os.Looper;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;

/**
 * The user's profile is read: the user is set, and the caller that set them is told on the main
 * thread.
 */
public final class ProfileInfoCallback implements ZDPortalCallback.SetUserCallback {
    public final UserFetchCallback userFetch;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ProfileInfoCallback(UserFetchCallback userFetch) {
        this.userFetch = userFetch;
    }

    @Override
    public void onUserSetSuccess() {
        mainHandler.post(userFetch.callback::onUserSetSuccess);
    }

    @Override
    public void onException(ZDPortalException exception) {
        mainHandler.post(() -> userFetch.callback.onException(exception));
    }
}
