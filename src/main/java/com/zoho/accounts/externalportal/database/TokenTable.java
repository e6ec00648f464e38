package com.zoho.accounts.externalportal.database;

/**
 * The tokens held for one account of a portal and one scope set.
 */
public class TokenTable {
    public String zuid;
    public String portalId;
    public String scopes;
    public String accessToken;
    public String refreshToken;
    public Long expiresAt;
    // The accounts server that issued the tokens, when it differs from the SDK's base URL
    public String location;
}
