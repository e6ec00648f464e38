package com.zoho.desk.asap.kb;

import com.zoho.desk.asap.kb.utils.KBSettingsHolder;

/**
 * The knowledge base module's settings that the app may set: where a search looks.
 */
public class ZDPortalKB {

    /** Search all articles, the current root category, or the current section. */
    public enum SearchScope {
        GLOABAL, CATEGORY, SECTION
    }

    public static void setSearchScope(SearchScope searchScope) {
        if (KBSettingsHolder.instance == null) {
            KBSettingsHolder.instance = new KBSettingsHolder();
        }
        KBSettingsHolder.instance.searchScope = searchScope;
    }
}
