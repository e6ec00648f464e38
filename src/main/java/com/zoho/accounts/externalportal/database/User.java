package com.zoho.accounts.externalportal.database;

/**
 * A signed-in account of a portal, with the client it signed in through.
 */
public class User {
    public String zuid;
    public String portalId;
    public String clientId;
    public String clientSecret;
    public String email;
    public String displayName;
}
