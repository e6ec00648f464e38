/*
 * Handles IAM token events while fetching the user after sign-in. On success it requests profile
 * info through the desk API repository and, when push setup is pending, requests an installation
 * id carrying the stored FCM token. On failure it logs the error description and sends it to the
 * SetUserCallback as a ZDPortalException. The start event only logs.
 */
package com.zoho.desk.asap.api.util;

import android.text.TextUtils;

import com.zoho.accounts.externalportal.IAMErrorCodes;
import com.zoho.accounts.externalportal.IAMToken;
import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

public final class UserFetchCallback implements IAMTokenCallback {
    public final ZDPortalCallback.SetUserCallback callback;
    public final ZohoDeskAPIImpl deskApi;

    public UserFetchCallback(ZohoDeskAPIImpl deskApi, ZDPortalCallback.SetUserCallback callback) {
        this.deskApi = deskApi;
        this.callback = callback;
    }

    @Override
    public final void b() {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("User fetch init");
    }

    @Override
    public final void c(IAMToken token) {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("User fetch completed");
        // The profile request is sent whatever the push check below decides; ProfileInfoCallback
        // receives this object.
        deskApi.baseAPIRepository.getProfileInfo(new ProfileInfoCallback(this));
        // The installation id is requested only when all three hold: a non-empty FCM token is
        // stored, push is not registered yet, and push is allowed.
        if (!TextUtils.isEmpty(deskApi.prefUtil.getFcmToken()) && !deskApi.prefUtil.isPushRegistered() && deskApi.prefUtil.isPushAllowed()) {
            final String fcmToken = deskApi.prefUtil.getFcmToken();
            deskApi.baseAPIRepository.getInsId(new InstallationIdCallback(deskApi, fcmToken));
        }
    }

    @Override
    public final void a(IAMErrorCodes errorCode) {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("User fetch failed " + errorCode.getDescription());
        // The exception message is the error code's description, the same text that was logged.
        ZDPortalException portalException = new ZDPortalException(errorCode.getDescription());
        callback.onException(portalException);
    }
}
