package com.zoho.desk.asap.api.util;

import android.content.Context;
import android.text.TextUtils;

import com.zoho.desk.asap.common.R;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository;

import java.io.File;

import okhttp3.Cache;

/**
 * The SDK's state for the app: its context, stored settings, base repository and the portal's
 * address (the asap_api_server_url setting).
 */
public class ZohoDeskAPIImpl {

    private static ZohoDeskAPIImpl instance;
    private static Context appContext;
    private static Cache networkCache;

    public final ZohoDeskPrefUtil prefUtil;
    public DeskBaseAPIRepository baseAPIRepository;
    public String orgId;

    private ZohoDeskAPIImpl(Context context) {
        appContext = context.getApplicationContext();
        prefUtil = ZohoDeskPrefUtil.getInstance(context);
        orgId = String.valueOf(prefUtil.getOrgId());
    }

    public static synchronized ZohoDeskAPIImpl getInstance(Context context) {
        if (instance == null) {
            instance = new ZohoDeskAPIImpl(context);
            instance.baseAPIRepository = DeskBaseAPIRepository.getInstance(context);
        }
        return instance;
    }

    public static ZohoDeskAPIImpl getInstance() {
        return instance;
    }

    public static File getNetworkCacheDir() {
        return appContext == null ? null : new File(appContext.getCacheDir(), "asap_network");
    }

    /**
     * One disk cache for every client the SDK builds: OkHttp's cache must not be opened twice on
     * the same folder.
     */
    public static synchronized Cache getNetworkCache() {
        File cacheDir = getNetworkCacheDir();
        if (networkCache == null || !networkCache.directory().equals(cacheDir)) {
            networkCache = new Cache(cacheDir, 10L * 1024 * 1024);
        }
        return networkCache;
    }

    public static String getDomain() {
        return appContext.getString(R.string.asap_api_server_url);
    }

    /**
     * Every repository asks this first, so the app's context is known to getDomain from then on,
     * even when a repository is used before the SDK is set up.
     */
    public static String getDomainFromResponse(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        return getDomain();
    }

    public boolean isIAMLoggedIn() {
        return !TextUtils.isEmpty(prefUtil.getAccessToken());
    }

    /**
     * Hands the stored user token to the callback, or reports that there is none.
     */
    public void startOAuthToken(ZDPortalCallback.OAuthTokenCallback callback) {
        String accessToken = prefUtil.getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            callback.onTokenFetchFailed();
        } else {
            callback.onTokenFetched(accessToken);
        }
    }
}
