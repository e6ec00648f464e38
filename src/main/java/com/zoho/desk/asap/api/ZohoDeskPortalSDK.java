package com.zoho.desk.asap.api;

import android.content.Context;
import android.util.Log;

import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

/**
 * The app's entry to the help-desk portal: set up once with the org and app ids, after which the
 * repositories reach the portal.
 */
public class ZohoDeskPortalSDK {

    private static ZohoDeskPortalSDK instance;
    public final ZohoDeskAPIImpl deskAPI;
    public DataCenter dataCenter;

    public enum DataCenter {
        US, EU, CN, IN, AU, JP
    }

    private ZohoDeskPortalSDK(Context context) {
        deskAPI = ZohoDeskAPIImpl.getInstance(context);
    }

    public static synchronized ZohoDeskPortalSDK getInstance(Context context) {
        if (instance == null) {
            instance = new ZohoDeskPortalSDK(context);
        }
        return instance;
    }

    /**
     * Saves the credentials and fetches the app's configuration (desk key, help center) unless it
     * was fetched before for the same org and app; the org's sign-in is set up.
     */
    public void initDesk(long orgId, String appId, DataCenter dataCenter) {
        this.dataCenter = dataCenter;
        deskAPI.orgId = String.valueOf(orgId);
        deskAPI.baseAPIRepository.checkAndInit(orgId, appId);
        deskAPI.initIAM();
    }

    public static class Logger {
        public static boolean enabled;

        public static void enableLogs() {
            enabled = true;
        }

        public static void checkAndLogMessage(String message) {
            if (enabled) {
                Log.d("ZohoDeskPortalSDK", String.valueOf(message));
            }
        }
    }
}
