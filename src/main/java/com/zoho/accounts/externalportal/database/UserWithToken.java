/*
 * Holds a user row together with the token row read for it.
 */
package com.zoho.accounts.externalportal.database;

public class UserWithToken {
    public User user;
    public TokenTable token;
}
