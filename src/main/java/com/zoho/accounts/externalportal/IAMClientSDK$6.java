/*
 * Carries the results of an authorization-code exchange (client credentials, access and refresh
 * tokens, expiry, server location) until the user info reply arrives on the handler's thread.
 * onResponse then writes the user row and makes that user current. It adds a token row only when
 * the zuid and portal pair has none yet, clears the fetch-user-info flag and completes the
 * callback with the exchanged access token.
 */
package com.zoho.accounts.externalportal;

import com.zoho.accounts.clientframework.prefutil.NewSharedPref;
import com.zoho.accounts.externalportal.database.TokenTable;
import com.zoho.accounts.externalportal.database.User;
import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;

import org.json.JSONObject;

/**
 * Takes the user info answer: stores the user (and its tokens when none are held for it yet), then
 * completes the waiting callback.
 */
class IAMClientSDK$6 {
    private final IAMClientSDK sdk;
    private final String clientSecret;
    private final String clientId;
    private final String accessToken;
    private final String refreshToken;
    private final Long expiresAt;
    private final String location;
    private final IAMTokenCallback callback;

    IAMClientSDK$6(IAMClientSDK sdk, String clientSecret, String clientId, String accessToken, String refreshToken, Long expiresAt, String location, IAMTokenCallback callback) {
        this.sdk = sdk;
        this.clientSecret = clientSecret;
        this.clientId = clientId;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresAt = expiresAt;
        this.location = location;
        this.callback = callback;
    }

    void onResponse(JSONObject json) {
        String zuid = json.optString("zuid", null);
        if (zuid == null) {
            // The error string is mapped to its code, or to NETWORK_ERROR when absent, which is
            // what the empty object from a failed call yields; nothing is stored on this path.
            callback.onTokenFetchFailed(Util.getErrorCode(json.optString("error", IAMErrorCodes.NETWORK_ERROR.getName())));
            return;
        }
        String portalId = IAMClientSDK.getPortalId();
        User user = new User();
        user.zuid = zuid;
        user.portalId = portalId;
        user.clientId = clientId;
        user.clientSecret = clientSecret;
        user.email = json.optString("email", null);
        user.displayName = json.optString("display_name", null);
        DBHelper.database.userDao().insert(user);
        IAMClientSDK.setCurrentUser(user);
        // An existing token row is left as it is, so a repeat sign-in to the same portal keeps its
        // stored tokens, while the callback still gets the newly exchanged access token.
        if (DBHelper.database.tokenDao().get(zuid, portalId) == null) {
            TokenTable token = new TokenTable();
            token.zuid = zuid;
            token.portalId = portalId;
            token.accessToken = accessToken;
            token.refreshToken = refreshToken;
            token.expiresAt = expiresAt;
            token.location = location;
            DBHelper.database.tokenDao().insert(token);
        }
        // Cleared only after the user row with email and display name is stored, so
        // shouldFetchUserInfo turns false once those are held.
        new NewSharedPref(sdk.context).setBooleanIntoStoredPref("should_fetch_user_info", Boolean.FALSE);
        // A missing expiry is reported as 0.
        callback.onTokenFetchComplete(new IAMToken(accessToken, expiresAt != null ? expiresAt : 0L));
    }
}
