package com.zoho.accounts.externalportal;

/**
 * Sign-in settings shared by the SDK's screens.
 */
class IAMConfig {
    static final IAMConfig instance = new IAMConfig();
}
