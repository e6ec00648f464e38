/*
 * Holds one OAuth token record per portal. TokenDao_Impl reads and writes its public fields
 * directly, while other code uses the setters and getters. Expiry is compared with
 * System.currentTimeMillis, so it is an epoch time in milliseconds. getAuthToken withholds the
 * token once hasExpired reports true.
 */
package com.zoho.accounts.clientframework.database;

public class TokenTable
{
    public String portalId;
    public String token;
    public String refreshToken;
    public String scopes;
    public long expiry;
    public int enhancedVersion;
    public String tokenType;

    public void setPortalId(String portalId)
    {
        this.portalId = portalId;
    }

    public void setAuthToken(String token)
    {
        this.token = token;
    }

    public void setExpiry(long expiry)
    {
        this.expiry = expiry;
    }

    public void setRefreshToken(String refreshToken)
    {
        this.refreshToken = refreshToken;
    }

    public void setScopes(String scopes)
    {
        this.scopes = scopes;
    }

    public void setEnhancedVersion(int enhancedVersion)
    {
        this.enhancedVersion = enhancedVersion;
    }

    public void setTokenType(String tokenType)
    {
        this.tokenType = tokenType;
    }

    public String getAuthToken()
    {
        // Returns null instead of the stored token once inside the final minute; the token field
        // itself keeps its value.
        return this.hasExpired() ? null : this.token;
    }

    public long getExpiry()
    {
        return this.expiry;
    }

    public long getMillisRemaining()
    {
        // Can be negative. With expiry 30000 ms ahead this returns 30000, yet hasExpired already
        // returns true, since expiry minus 60000 falls before now.
        return this.expiry - System.currentTimeMillis();
    }

    // Treated as expired one minute before the actual expiry time
    public boolean hasExpired()
    {
        return this.expiry - 60000L < System.currentTimeMillis();
    }

    public String getRefreshToken()
    {
        return this.refreshToken;
    }

    public String getScopes()
    {
        return this.scopes;
    }

    public int getEnhancedVersion()
    {
        return this.enhancedVersion;
    }

    public String getTokenType()
    {
        return this.tokenType;
    }

    public String getPortalId()
    {
        return this.portalId;
    }
}
