package com.zoho.accounts.externalportal;

/**
 * An installed browser that offers the custom tabs service.
 */
class CustomTabBrowser {
    public String packageName;
    public boolean isDefault;
}
