/*
 * Checks location permissions and provider state through a context it holds only weakly, and reads
 * the device's most recent cached fix. currentLocation checks permissions first. It then needs a
 * live context and the system service. Last, it picks the newest last-known fix across the enabled
 * providers and posts it to locationData. Once the context is collected, hasPermission and
 * isEnabled return false, so currentLocation throws PermissionDenied.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import java.lang.ref.WeakReference;

/**
 * The app's location holder, created by SessionManager.initialize. The last location read is
 * published through locationData.
 */
public final class LocationManager {
    public static LocationManager instance;

    public final WeakReference activityContext;
    public final MutableLiveData locationData = new MutableLiveData();

    public LocationManager(WeakReference context) {
        this.activityContext = context;
    }

    public final boolean hasPermission(String permission) {
        Context context = (Context) activityContext.get();
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when the device's location service is switched on. */
    public final boolean isEnabled() {
        Context context = (Context) activityContext.get();
        if (context == null) {
            return false;
        }
        android.location.LocationManager system =
                (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return system != null && (system.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
                || system.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Reads the newest last-known fix of the enabled providers and publishes it. Fine location
     * access is required; with coarse access only FineRequired is thrown.
     */
    public final Location currentLocation() throws LocationException {
        boolean fine = hasPermission("android.permission.ACCESS_FINE_LOCATION");
        // Coarse-only access throws its own exception, so callers can tell it apart from having no
        // location access at all.
        if (!fine) {
            if (hasPermission("android.permission.ACCESS_COARSE_LOCATION")) {
                throw new LocationException.FineRequired();
            }
            throw new LocationException.PermissionDenied();
        }
        Context context = (Context) activityContext.get();
        android.location.LocationManager system = context == null ? null
                : (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (system == null) {
            throw new LocationException.NotSupported();
        }
        Location best = null;
        // getProviders(true) lists only enabled providers, and the later fix wins: between a GPS
        // fix at time 100 and a network fix at time 250, the network fix is returned.
        for (String provider : system.getProviders(true)) {
            Location location = system.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best == null) {
            throw new LocationException("No location available");
        }
        // postValue works off the main thread too; observers get the value later on the main
        // thread.
        locationData.postValue(best);
        return best;
    }
}
