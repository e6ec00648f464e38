package com.zoho.accounts.externalportal;

/**
 * Links the tab helper back to the activity that opened it.
 */
class ChromeTabActivity$1 {
    public final ChromeTabActivity activity;

    public ChromeTabActivity$1(ChromeTabActivity activity) {
        this.activity = activity;
    }
}
