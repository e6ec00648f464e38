package com.zoho.accounts.externalportal.listeners;

import com.zoho.accounts.externalportal.IAMErrorCodes;
import com.zoho.accounts.externalportal.IAMToken;

/**
 * A token request's outcome. The help desk's callbacks implement it under the short names (b
 * started, c complete, a failed), to which the readable ones point.
 */
public interface IAMTokenCallback {
    default void onTokenFetchStarted() {
        b();
    }

    default void onTokenFetchComplete(IAMToken token) {
        c(token);
    }

    default void onTokenFetchFailed(IAMErrorCodes errorCode) {
        a(errorCode);
    }

    default void b() {
    }

    default void c(IAMToken token) {
    }

    default void a(IAMErrorCodes errorCode) {
    }
}
