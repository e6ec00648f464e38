package com.zoho.desk.asap.api.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zoho.desk.asap.api.response.ASAPConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The portal SDK's stored settings: the app's credentials, the desk key and help center the
 * configuration fetch returned, the signed-in user's token and the push state.
 */
public class ZohoDeskPrefUtil {

    private static ZohoDeskPrefUtil instance;
    private final SharedPreferences preferences;

    private ZohoDeskPrefUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("ZohoDeskASAPPrefs", Context.MODE_PRIVATE);
    }

    public static synchronized ZohoDeskPrefUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ZohoDeskPrefUtil(context);
        }
        return instance;
    }

    /**
     * A change of org or app drops what the former one's configuration gave, so it is fetched
     * again.
     */
    public void checkAndSaveAppCredentials(long orgId, String appId) {
        if (getOrgId() != orgId || !String.valueOf(appId).equals(getAppId())) {
            preferences.edit().remove("deskKey").remove("helpCenterId").putBoolean("initFetchDone", false).apply();
        }
        preferences.edit().putLong("orgId", orgId).putString("appId", appId).apply();
    }

    public void saveASAPConfiguration(ASAPConfiguration configuration) {
        preferences.edit().putString("deskKey", configuration.getDeskKey())
                .putString("helpCenterId", configuration.getHelpCenterId())
                .putBoolean("initFetchDone", true).apply();
    }

    public long getOrgId() {
        return preferences.getLong("orgId", -1L);
    }

    public String getAppId() {
        return preferences.getString("appId", null);
    }

    public String getDeskKey() {
        return preferences.getString("deskKey", null);
    }

    /**
     * Whether the user may list the tickets of their accounts (team tickets), and the tickets
     * they are CC'd on; both off until the app turns them on.
     */
    public boolean isAccountsTicketsEnabled() {
        return preferences.getBoolean("accountsTicketsEnabled", false);
    }

    public void setAccountsTicketsEnabled(boolean enabled) {
        preferences.edit().putBoolean("accountsTicketsEnabled", enabled).apply();
    }

    public boolean isCCTicketsEnabled() {
        return preferences.getBoolean("ccTicketsEnabled", false);
    }

    public void setCCTicketsEnabled(boolean enabled) {
        preferences.edit().putBoolean("ccTicketsEnabled", enabled).apply();
    }

    /**
     * The one department the app limits the ticket screens to; none when not set.
     */
    public String getDepartmentId() {
        return preferences.getString("departmentId", null);
    }

    public void setDepartmentId(String departmentId) {
        preferences.edit().putString("departmentId", departmentId).apply();
    }

    /** The ids of the community's root categories, as last read (null before). */
    public ArrayList<String> getCommunityRootCategIds() {
        String ids = preferences.getString("communityRootCategIds", null);
        return ids == null ? null : new ArrayList<>(Arrays.asList(TextUtils.split(ids, ",")));
    }

    public void setCommunityRootCategIds(List<String> ids) {
        preferences.edit().putString("communityRootCategIds", TextUtils.join(",", ids)).apply();
    }

    public String getHelpCenterId() {
        return preferences.getString("helpCenterId", null);
    }

    public boolean isInitFetchDone() {
        return preferences.getBoolean("initFetchDone", false);
    }

    public String getAccessToken() {
        return preferences.getString("accessToken", null);
    }

    /**
     * The signed-in user's token; requests then carry it as their Authorization header.
     */
    public void setAccessToken(String accessToken) {
        preferences.edit().putString("accessToken", accessToken).apply();
    }

    /** A user counts as signed in while their token is stored, or while the portal's sign-in holds them. */
    public boolean isUserSignedIn() {
        ZohoDeskAPIImpl deskApi = ZohoDeskAPIImpl.getInstance();
        return !TextUtils.isEmpty(getAccessToken()) || deskApi != null && deskApi.isIAMLoggedIn();
    }

    public String getFcmToken() {
        return preferences.getString("fcmToken", null);
    }

    public boolean isPushRegistered() {
        return preferences.getBoolean("pushRegistered", false);
    }

    public void setPushRegistered(boolean registered) {
        preferences.edit().putBoolean("pushRegistered", registered).apply();
    }

    public boolean isPushAllowed() {
        return preferences.getBoolean("pushAllowed", true);
    }

    /** Where a knowledge base search looks: "global", "category" or "section". */
    public String getSearchScope() {
        return preferences.getString("searchScope", null);
    }

    /** Whether a dislike opens the feedback form: "show", "hide" or "anonymous". */
    public String showFeedbackFormOnDislike() {
        return preferences.getString("feedbackFormOnDislike", ArticleFeedbackFormOnDislike.SHOW.getKey());
    }
}
