/*
 * Runnable that logs the portal user out. It reads the org id, clears the desk portal data, then
 * asks the IAM SDK, through k, about that org id and the value taken from IAMClientSDK.l. When a
 * stored user with token is found, the logout work runs on a new single-thread executor with a
 * main-looper Handler and a DeskLogoutListener wrapping this task. In the other two cases the
 * listener's onLogoutSuccess is called directly on the running thread.
 */
package com.zoho.desk.asap.api.util;

import android.os.Handler;
import android.os.Looper;

import com.zoho.accounts.externalportal.DBHelper;
import com.zoho.accounts.externalportal.IAMClientSDK;
import com.zoho.accounts.externalportal.database.UserWithToken;
import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DeskLogoutTask implements Runnable {
    public final ZDPortalCallback.LogoutCallback callback;
    public final ZohoDeskAPIImpl deskApi;

    public DeskLogoutTask(ZohoDeskAPIImpl zohoDeskAPIImpl, ZDPortalCallback.LogoutCallback logoutCallback) {
        this.deskApi = zohoDeskAPIImpl;
        this.callback = logoutCallback;
    }

    @Override
    public final void run() {
        ZohoDeskAPIImpl zohoDeskAPIImpl = this.deskApi;
        // The org id is captured before clearDeskPortalData runs, so the later lookup uses the
        // value held before clearing.
        String orgID = zohoDeskAPIImpl.orgId;
        zohoDeskAPIImpl.clearDeskPortalData();
        IAMClientSDK iAMClientSDK = zohoDeskAPIImpl.iamClientSDK;
        String str = IAMClientSDK.l.a;
        DeskLogoutListener logoutListener = new DeskLogoutListener(this);
        if (iAMClientSDK.k(orgID, str)) {
            DBHelper.b(iAMClientSDK.a);
            UserWithToken userWithToken = DBHelper.b.c().d(orgID, str);
            if (userWithToken != null) {
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                // The executor itself is passed into the task along with the main-looper Handler;
                // any result from that path reaches the listener from inside the task, not from
                // here.
                newSingleThreadExecutor.execute(new com.zoho.accounts.externalportal.f(iAMClientSDK, userWithToken, orgID, new Handler(Looper.getMainLooper()), logoutListener, str, true, newSingleThreadExecutor));
                return;
            }
            // A positive check with no stored user row still counts as a successful logout.
            logoutListener.onLogoutSuccess();
            return;
        }
        logoutListener.onLogoutSuccess();
    }
}
