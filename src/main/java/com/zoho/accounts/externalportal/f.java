/*
 * Runs one sign-out: it takes the token from userWithToken, optionally posts its refresh token to
 * the token URL's /revoke path, and treats a status of success as signed out. On success it
 * deletes the tokens row and then the users row for zuid and portalId, and clears
 * IAMClientSDK.currentUser when it is this user.
 */
package com.zoho.accounts.externalportal;

import android.os.Handler;

import com.zoho.accounts.externalportal.database.TokenTable;
import com.zoho.accounts.externalportal.database.UserWithToken;
import com.zoho.accounts.externalportal.listeners.OnLogoutListener;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

/**
 * Signs a user of a portal out: revokes the user's refresh token at the accounts server (when
 * revoke is set), then forgets the user and its tokens. The listener hears the outcome on the
 * handler's thread; the executor is shut down after.
 */
public class f implements Runnable {
    private final IAMClientSDK sdk;
    private final UserWithToken userWithToken;
    private final String portalId;
    private final Handler handler;
    private final OnLogoutListener listener;
    private final String zuid;
    private final boolean revoke;
    private final ExecutorService executor;

    public f(IAMClientSDK sdk, UserWithToken userWithToken, String portalId, Handler handler, OnLogoutListener listener,
             String zuid, boolean revoke, ExecutorService executor) {
        this.sdk = sdk;
        this.userWithToken = userWithToken;
        this.portalId = portalId;
        this.handler = handler;
        this.listener = listener;
        this.zuid = zuid;
        this.revoke = revoke;
        this.executor = executor;
    }

    @Override
    public void run() {
        // Starts true, so without revoke, or with no refresh token, the user is signed out locally
        // and no request is made.
        boolean signedOut = true;
        TokenTable token = userWithToken.token;
        if (revoke && token != null && token.refreshToken != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", token.refreshToken);
            NetworkingUtil.Response response = NetworkingUtil.getInstance().post(URLUtil.getTokenUrl(sdk.a, zuid) + "/revoke", params, null);
            // Any other status, or no status at all, counts as failure, and the stored user and
            // tokens are kept.
            signedOut = "success".equals(response.json.optString("status"));
        }
        if (signedOut) {
            DBHelper.database.tokenDao().delete(zuid, portalId);
            DBHelper.database.userDao().delete(zuid, portalId);
            if (IAMClientSDK.currentUser != null && zuid.equals(IAMClientSDK.currentUser.zuid)) {
                IAMClientSDK.setCurrentUser(null);
            }
            handler.post(listener::onLogoutSuccess);
        } else {
            handler.post(listener::a);
        }
        // Reached on both branches, so the executor is shut down whatever the outcome.
        executor.shutdown();
    }
}
