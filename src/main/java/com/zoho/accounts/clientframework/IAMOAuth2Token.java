/*
 * Parses one stored JSON token string when built and exposes its fields through getters only.
 * Missing text members become null, a missing valid_upto becomes 0, and a string that is not a
 * JSON object makes the constructor throw JSONException.
 */
package com.zoho.accounts.clientframework;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A token set as the older SDK kept it in preferences, one JSON object per portal.
 */
class IAMOAuth2Token {
    private final String authToken;
    private final String refreshToken;
    private final String scopes;
    private final long validUpto;
    private final String type;

    IAMOAuth2Token(String stored) throws JSONException {
        JSONObject json = new JSONObject(stored);
        this.authToken = json.optString("access_token", null);
        this.refreshToken = json.optString("refresh_token", null);
        this.scopes = json.optString("scope", null);
        // A numeric string such as "123" is converted too; other text gives 0.
        this.validUpto = json.optLong("valid_upto");
        this.type = json.optString("token_type", null);
    }

    String getAuthToken() {
        return this.authToken;
    }

    String getRefreshToken() {
        return this.refreshToken;
    }

    String getScopes() {
        return this.scopes;
    }

    long getValidUpto() {
        return this.validUpto;
    }

    String getType() {
        return this.type;
    }
}
