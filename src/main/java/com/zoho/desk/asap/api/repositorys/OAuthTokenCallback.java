package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;

/**
 * Carries a request on once the user's token is known: the token becomes its Authorization
 * header. Without a token an auth-required request fails with 403, and any other goes out
 * unsigned.
 */
public final class OAuthTokenCallback implements ZDPortalCallback.OAuthTokenCallback {
    public final APIRequest requestClass;
    public final boolean authRequired;
    public final String deskKey;

    public OAuthTokenCallback(APIRequest requestClass, boolean authRequired, String deskKey) {
        this.requestClass = requestClass;
        this.authRequired = authRequired;
        this.deskKey = deskKey;
    }

    @Override
    public void onTokenFetched(String accessToken) {
        requestClass.deskKey = deskKey;
        requestClass.appendUrl = "Zoho-oauthtoken " + accessToken;
        requestClass.run();
    }

    @Override
    public void onTokenFetchFailed() {
        if (authRequired) {
            requestClass.exception = new ZDPortalException(403, "Un Authenticated");
        }
        requestClass.run();
    }
}
