/*
 * Bridges an IAM token callback to an OAuthTokenCallback. A fetched token hands its a field to
 * onTokenFetched, any error calls onTokenFetchFailed, and the start event is ignored.
 */
package com.zoho.desk.asap.api.util;

import com.zoho.accounts.externalportal.IAMErrorCodes;
import com.zoho.accounts.externalportal.IAMToken;
import com.zoho.accounts.externalportal.listeners.IAMTokenCallback;
import com.zoho.desk.asap.api.ZDPortalCallback;

public final class OAuthTokenCallbackAdapter implements IAMTokenCallback {

    public final ZDPortalCallback.OAuthTokenCallback callback;

    public OAuthTokenCallbackAdapter(ZDPortalCallback.OAuthTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c(IAMToken token) {
        String accessToken = token.a;
        callback.onTokenFetched(accessToken);
    }

    @Override
    public final void a(IAMErrorCodes errorCode) {
        // The error code is not forwarded, so callers cannot tell one failure kind from another.
        callback.onTokenFetchFailed();
    }
}
