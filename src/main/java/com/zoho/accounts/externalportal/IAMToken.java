package com.zoho.accounts.externalportal;

/**
 * The result of a token request: an access token (a) with its expiry, or the error code.
 */
public class IAMToken {
    public final String a;
    public final long expiresAt;
    public final IAMErrorCodes errorCode;

    public IAMToken(String token, long expiresAt) {
        this.a = token;
        this.expiresAt = expiresAt;
        this.errorCode = IAMErrorCodes.OK;
    }

    public IAMToken(IAMErrorCodes errorCode) {
        this.a = null;
        this.expiresAt = 0L;
        this.errorCode = errorCode;
    }
}
