package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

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

    public static synchronized LifecycleObserverHandle getInstance(Context context) {
        if (instance == null) {
            instance = new LifecycleObserverHandle(context.getApplicationContext());
        }
        return instance;
    }

    public int getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 1;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_ETHERNET:
                return 7;
            case ConnectivityManager.TYPE_MOBILE:
                return 6;
            default:
                return 0;
        }
    }
}
