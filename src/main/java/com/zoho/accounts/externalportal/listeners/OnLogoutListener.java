package com.zoho.accounts.externalportal.listeners;

/**
 * A sign-out's outcome: onLogoutSuccess once the user's tokens are gone, a() when it failed.
 */
public interface OnLogoutListener {
    void onLogoutSuccess();

    void a();
}
