/*
 * Turns the three IAM token-callback events of a login into log lines and SetUserCallback results.
 * A start only logs. A fetched token logs completion and, 200 ms later on the main thread, runs a
 * LoginCompletionTask built from this object. A failure reports a fixed ZDPortalException to the
 * caller and logs the same text.
 */
package com.zoho.desk.asap.api.util;

import android.os.Handler;
import android.os.Looper;

import com.zoho.accounts.externalportal.IAMErrorCodes;
import com.zoho.accounts.externalportal.IAMToken;
import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

public final class LoginTokenCallback implements IAMTokenCallback {
    public final ZDPortalCallback.SetUserCallback callback;
    public final ZohoDeskAPIImpl deskApi;

    public LoginTokenCallback(ZohoDeskAPIImpl deskApi, ZDPortalCallback.SetUserCallback callback) {
        this.deskApi = deskApi;
        this.callback = callback;
    }

    @Override
    public final void b() {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("Login token fetch initiated");
    }

    @Override
    public final void c(IAMToken token) {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("Login completed");
        // The token argument is not passed on; the delayed task receives only this object.
        new Handler(Looper.getMainLooper()).postDelayed(new LoginCompletionTask(this), 200L);
    }

    @Override
    public final void a(IAMErrorCodes errorCode) {
        // The IAM error code is dropped, so every failure gives the caller the same message.
        ZDPortalException portalException = new ZDPortalException("Login token fetch failed. Login failed");
        callback.onException(portalException);
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("Login token fetch failed. Login failed");
    }
}
