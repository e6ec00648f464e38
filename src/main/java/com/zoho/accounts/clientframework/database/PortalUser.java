/*
 * Holds one portal's id, client id and client secret as public fields; each setter only assigns
 * its own field, so callers may also set the fields directly.
 */
package com.zoho.accounts.clientframework.database;

/**
 * One portal's client credentials, a row of APPUSER.
 */
public class PortalUser
{
    public String portalId;
    public String clientId;
    public String clientSecret;

    public void setPortalId(String portalId)
    {
        this.portalId = portalId;
    }

    public void setClientId(String clientId)
    {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret)
    {
        this.clientSecret = clientSecret;
    }
}
