package com.zoho.desk.asap.api.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zoho.accounts.externalportal.IAMClientSDK;
import com.zoho.desk.asap.common.R;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.localdata.LocalDataCallback;
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository;
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase;
import com.zoho.desk.asap.kb.localdata.DeskKBDatabase;

import java.io.File;

import okhttp3.Cache;

/**
 * The SDK's state for the app: its context, stored settings, base repository and the portal's
 * address (the asap_api_server_url setting), and the portal's sign-in (IAMClientSDK, at the
 * asap_iam_server_url setting).
 */
public class ZohoDeskAPIImpl {

    private static ZohoDeskAPIImpl instance;
    private static Context appContext;
    private static Cache networkCache;

    public final ZohoDeskPrefUtil prefUtil;
    public DeskBaseAPIRepository baseAPIRepository;
    public String orgId;
    public final IAMClientSDK iamClientSDK;

    private ZohoDeskAPIImpl(Context context) {
        appContext = context.getApplicationContext();
        prefUtil = ZohoDeskPrefUtil.getInstance(context);
        orgId = String.valueOf(prefUtil.getOrgId());
        iamClientSDK = IAMClientSDK.getInstance(appContext);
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

    /** The app's context, once the SDK or a repository has been used. */
    public static Context getAppContext() {
        return appContext;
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

    /** Whether the portal's sign-in holds a signed-in user for the org. */
    public boolean isIAMLoggedIn() {
        return iamClientSDK.k(orgId, IAMClientSDK.l.a);
    }

    /**
     * Hands the user's token to the callback: the signed-in user's from the portal's sign-in, else
     * the stored one; or reports that there is none.
     */
    public void startOAuthToken(ZDPortalCallback.OAuthTokenCallback callback) {
        if (isIAMLoggedIn()) {
            iamClientSDK.getToken(new OAuthTokenCallbackAdapter(callback));
            return;
        }
        String accessToken = prefUtil.getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            callback.onTokenFetchFailed();
        } else {
            callback.onTokenFetched(accessToken);
        }
    }

    /** The sign-in is the org's portal, through the app as its client. */
    public void initIAM() {
        iamClientSDK.init(orgId, prefUtil.getAppId(), prefUtil.getDeskKey(), appContext.getString(R.string.asap_iam_server_url));
    }

    /**
     * Opens the portal's sign-in page; once the user signed in and their profile is read, the
     * callback is told.
     */
    public void presentLoginScreen(Context context, ZDPortalCallback.SetUserCallback callback) {
        initIAM();
        iamClientSDK.presentLoginScreen(context, new LoginTokenCallback(this, callback));
    }

    /** The sign-in page sent the user back to the app (IAMRedirectionActivity). */
    public void handleIAMRedirection(Activity activity) {
        iamClientSDK.handleRedirection(activity);
    }

    /**
     * Signs the help desk's user out: the portal's data goes, then the sign-in's user. Runs off
     * the main thread; the callback (if any) is told.
     */
    public void logout(ZDPortalCallback.LogoutCallback callback) {
        new Thread(new DeskLogoutTask(this, callback)).start();
    }

    /** Forgets the portal's data: the user's token and push state, and what the SDK stored. */
    public void clearDeskPortalData() {
        prefUtil.setAccessToken(null);
        prefUtil.setPushRegistered(false);
        LocalDataCallback.getCoreDatabase(appContext).clearAllTables();
        LocalDataCallback.getTicketsDatabase(appContext).clearAllTables();
        DeskCommunityDatabase.getInstance(appContext).clearAllTables();
        DeskKBDatabase.getInstance(appContext).clearAllTables();
        LocalDataCallback.getHomeDatabase(appContext).clearAllTables();
    }
}
