/*
 * Refreshes OAuth access tokens for a stored user and delivers token results to callbacks. Its
 * static fields hold the application context and the database helper, and both must be assigned
 * before fetchToken runs. fetchToken posts a refresh_token grant, stores the new access token and
 * expiry in the token table, and returns either that token or an IAMToken carrying an error code.
 * notifyTokenCallback then routes such a token to onTokenFetchComplete or onTokenFetchFailed.
 */
package com.zoho.accounts.externalportal;

import android.content.Context;

import com.zoho.accounts.externalportal.database.TokenTable;
import com.zoho.accounts.externalportal.database.UserWithToken;
import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class AccountsHandler {

    public static Context appContext;
    public static AccountsHandler instance;
    public final Object lock = new Object();
    public static DBHelper dbHelper;

    public AccountsHandler() {

    }

    public static IAMToken fetchToken(String userId, String portalId, TokenTable token) throws JSONException {

        // Calling getClass() on dbHelper throws NullPointerException at once if the helper was
        // never assigned.
        dbHelper.getClass();
        UserWithToken user =  DBHelper.database.userDao().getUserWithToken(userId, portalId);
        String refreshToken = token.refreshToken;

        // A null refresh token returns no_user without any network call.
        if (refreshToken != null) {
            HashMap<String, String> urlParams = new HashMap<>();
            urlParams.put("client_id", user.user.clientId);
            urlParams.put("client_secret",  user.user.clientSecret);
            urlParams.put("refresh_token", refreshToken);
            urlParams.put("grant_type", "refresh_token");

            String zuid = userId;
            String url = URLUtil.getTokenUrl(appContext, zuid);

            JSONObject tokenResponse = NetworkingUtil.getInstance()
                    .post(url, urlParams, null).json;
            if (tokenResponse.has("access_token")) {
                String accessToken = tokenResponse.getString("access_token");
                long expiresIn = tokenResponse.getLong("expires_in");
                // The stored expiry is the current time plus expires_in; with now at 1,000,000 and
                // expires_in at 3600, it is 1,003,600.
                long expireLocal = System.currentTimeMillis() + expiresIn;
                dbHelper.getClass();
                DBHelper.database.tokenDao().updateAccessToken(token.zuid, portalId, token.scopes, accessToken, expireLocal);
                return new IAMToken(accessToken, expireLocal);
            } else {
                // NETWORK_ERROR is the fallback name when the response has neither access_token
                // nor error. Util.getErrorCode maps the name to a code.
                String error = IAMErrorCodes.NETWORK_ERROR.getName();
                if (tokenResponse.has("error")) {
                    error = tokenResponse.getString("error");
                }

                IAMErrorCodes errorCode = Util.getErrorCode(error);
                return new IAMToken(errorCode);
            }
        } else {
            return new IAMToken(IAMErrorCodes.no_user);
        }
    }

    public static void notifyTokenCallback(IAMToken token, IAMTokenCallback callback) {
        if (callback != null) {
            // Only OK counts as success; any other code, including no_user, goes to
            // onTokenFetchFailed. A null callback drops the result.
            if (token.errorCode == IAMErrorCodes.OK) {
                callback.onTokenFetchComplete(token);
            } else {
                callback.onTokenFetchFailed(token.errorCode);
            }
        }
    }
}
