/*
 * Serves as both callbacks of one push registration: when the installation id arrives it sends
 * that id with the stored token, passing itself as the registration callback, so success marks
 * push as registered in preferences and failure is only logged.
 */
package com.zoho.desk.asap.api.util;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import java.util.HashMap;

/**
 * Registers the device's push token for the signed-in user under the installation id the portal
 * gave; once registered, it is not registered again.
 */
public final class InstallationIdCallback implements ZDPortalCallback.InstallationIdCallback, ZDPortalCallback.PushRegisterCallback {
    public final ZohoDeskAPIImpl deskApi;
    public final String fcmToken;

    public InstallationIdCallback(ZohoDeskAPIImpl deskApi, String fcmToken) {
        this.deskApi = deskApi;
        this.fcmToken = fcmToken;
    }

    @Override
    public void onInstallationIdDownloaded(String installationId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("insId", installationId);
        params.put("token", fcmToken);
        deskApi.baseAPIRepository.registerForPush(this, true, params);
    }

    @Override
    public void onPushRegistered() {
        deskApi.prefUtil.setPushRegistered(true);
    }

    @Override
    public void onException(ZDPortalException exception) {
        // A failure leaves the registered flag unset and is not retried here.
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("Push registration failed");
    }
}
