/*
 * Maps the device's active network to one of the integer codes listed above. The connectivity
 * service gives the transport, and the telephony subtype gives the cellular generation. A single
 * instance lives in a static field and is built from the application context, so it holds no
 * activity.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Tells the current network type: 0 unknown, 1 offline, 2 wifi, 3 2G, 4 3G, 5 4G, 6 other cellular,
 * 7 ethernet, 9 5G stand-alone, 10 5G non-stand-alone.
 */
public final class LifecycleObserverHandle {
    private static LifecycleObserverHandle instance;

    private final Context context;

    private LifecycleObserverHandle(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so two first callers cannot both create an instance; later calls ignore the
     * context passed in.
     */
    public static synchronized LifecycleObserverHandle getInstance(Context context) {
        if (instance == null) {
            instance = new LifecycleObserverHandle(context.getApplicationContext());
        }
        return instance;
    }

    public int getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service the type is unknown (0), not offline.
        if (manager == null) {
            return 0;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one that is not connected yet, counts as offline (1).
        if (info == null || !info.isConnected()) {
            return 1;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_ETHERNET:
                return 7;
            case ConnectivityManager.TYPE_MOBILE:
                // Cellular networks are refined by their radio subtype; for example, LTE gives 5
                // and HSPA gives 4.
                return mobileType(info.getSubtype());
            default:
                // Other transports, such as Bluetooth or VPN, fall back to unknown (0).
                return 0;
        }
    }

    /** The generation of a cellular network by its radio type; 6 when it is not known. */
    public static int mobileType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return 3;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return 4;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 5;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 9;
            // Calls carried over wifi (IWLAN) report as wifi (2), not as a cellular generation.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return 2;
            default:
                // Unlisted or newer subtypes fall to 6, other cellular.
                return 6;
        }
    }
}
