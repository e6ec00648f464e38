/*
 * Wraps an IAMTokenCallback so that a completed token fetch can trigger a user info request before
 * the caller hears of it. Start and failure events pass straight to the delegate when it is
 * non-null. On completion, the user info request runs only if NewSharedPref says it is due and a
 * stored User exists for userId. In that case the stored token row and the user's credentials are
 * used to GET the portal's user info endpoint on a background thread. Otherwise the delegate
 * receives the token at once.
 */
package com.zoho.accounts.externalportal;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.zoho.accounts.externalportal.database.TokenTable;
import com.zoho.accounts.externalportal.database.User;
import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;
import com.zoho.accounts.clientframework.prefutil.NewSharedPref;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class AccountsHandler$1 implements IAMTokenCallback {
    public final IAMTokenCallback delegate;
    public final String userId;

    /**
     * The AccountsHandler argument is not kept; only the delegate and userId are stored.
     */
    public AccountsHandler$1(AccountsHandler accountsHandler, IAMTokenCallback delegate, String userId) {
        this.delegate = delegate;
        this.userId = userId;
    }

    @Override
    public final void onTokenFetchFailed(IAMErrorCodes iAMErrorCodes) {
        IAMTokenCallback iAMTokenCallback = this.delegate;
        if (iAMTokenCallback != null) {
            iAMTokenCallback.onTokenFetchFailed(iAMErrorCodes);
        }
    }

    @Override
    public final void onTokenFetchStarted() {
        IAMTokenCallback iAMTokenCallback = this.delegate;
        if (iAMTokenCallback != null) {
            iAMTokenCallback.onTokenFetchStarted();
        }
    }

    @Override
    public final void onTokenFetchComplete(IAMToken iAMToken) {
        Context appContext = AccountsHandler.appContext;
        new NewSharedPref(appContext).shouldFetchUserInfo();
        // When a user info fetch is due and the user is stored, completion is handed to
        // AccountsHandler$2 after that request instead of reaching the delegate here.
        if (new NewSharedPref(appContext).shouldFetchUserInfo()) {
            String userId = this.userId;
            AccountsHandler.dbHelper.getClass();
            // The token row supplies the access and refresh tokens, expiry and location, which
            // IAMClientSDK$6 receives together with the user's client id and secret.
            TokenTable tokenTable = DBHelper.database.tokenDao().get(userId);
            AccountsHandler.dbHelper.getClass();
            User user = DBHelper.getUser(userId, "zohouserZuid");
            if (user != null) {
                IAMClientSDK sdk = IAMClientSDK.getInstance(appContext);
                String accessToken = tokenTable.accessToken;
                String clientId = user.clientId;
                String clientSecret = user.clientSecret;
                String refreshToken = tokenTable.refreshToken;
                Long expiresAt = tokenTable.expiresAt;
                String location = tokenTable.location;
                // AccountsHandler$2 carries the delegate and the token row, so completion reaches
                // the caller through it once the user info request is done.
                AccountsHandler$2 userInfoCallback = new AccountsHandler$2(userId, this.delegate, tokenTable);
                sdk.getClass();
                String portalId = IAMClientSDK.getPortalId();
                IAMClientSDK$6 tokenCallback = new IAMClientSDK$6(sdk, clientSecret, clientId, accessToken, refreshToken, expiresAt, location, userInfoCallback);
                // For portal id p1, the path becomes baseUrl followed by
                // /accounts/op/p1/oauth/v2/user/info.
                String uri = Uri.parse(IAMClientSDK.getInstance(sdk.context).baseUrl + "/accounts/op/" + portalId + "/oauth/v2/user/info").toString();
                if (accessToken != null) {
                    HashMap hashMap = new HashMap();
                    // The access token is sent in the authorization header with the
                    // Zoho-oauthtoken prefix.
                    hashMap.put("authorization", "Zoho-oauthtoken " + accessToken);
                    // A fresh single-thread executor runs HttpGetTask, which receives the executor
                    // itself and a Handler bound to the main looper alongside the callback.
                    ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    newSingleThreadExecutor.execute(new HttpGetTask(uri, hashMap, handler, tokenCallback, newSingleThreadExecutor));
                    return;
                }
                return;
            }
            // With no stored user, the token goes straight to the delegate without a user info
            // request.
            if (this.delegate != null) {
                this.delegate.onTokenFetchComplete(iAMToken);
            }
            return;
        }
        IAMTokenCallback iAMTokenCallback = this.delegate;
        if (iAMTokenCallback != null) {
            iAMTokenCallback.onTokenFetchComplete(iAMToken);
        }
    }
}
