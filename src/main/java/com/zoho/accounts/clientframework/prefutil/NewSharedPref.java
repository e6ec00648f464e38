package com.zoho.accounts.clientframework.prefutil;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The sign-in SDK's own preferences file.
 */
public class NewSharedPref {
    private static final String PREF_NAME = "iam_client_portal_pref";
    private final SharedPreferences preferences;

    public NewSharedPref(Context context) {
        this.preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getFromStoredPref(String key, String defaultValue) {
        return this.preferences.getString(key, defaultValue);
    }

    public void setBooleanIntoStoredPref(String key, Boolean value) {
        this.preferences.edit().putBoolean(key, value).apply();
    }

    // Set once the signed-in user's name and email still have to be read from the server
    public boolean shouldFetchUserInfo() {
        return this.preferences.getBoolean("should_fetch_user_info", false);
    }
}
