/*
 * Registers this listener with every enabled provider on the main looper and keeps the newest fix
 * in lastLocation. The started flag makes start run only once, and start does nothing without fine
 * or coarse permission or without the system service. stop removes the listener from all providers
 * at once and clears started, so start can register again.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Looper;

/**
 * Follows the device's location once the user allowed it on the first-launch location screen:
 * start() asks the enabled providers for updates and keeps the newest fix.
 */
public final class LocationService implements LocationListener {
    public static LocationService instance;

    /**
     * The minimum time and distance between updates, passed in each provider's request.
     */
    public static final long MIN_TIME_MS = 60000L;
    public static final float MIN_DISTANCE_M = 50f;

    public final Context context;
    public Location lastLocation;
    public boolean started = false;

    public LocationService(Context context) {
        // The application context is kept in place of the given one, which may be an activity.
        this.context = context.getApplicationContext();
    }

    /** Nothing starts without location access or without a location service on the device. */
    public void start() {
        if (started) {
            return;
        }
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        android.location.LocationManager system = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (system == null) {
            return;
        }
        for (String provider : system.getProviders(true)) {
            system.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
        }
        // started is set only after registering, so a call that returned early can be made again.
        started = true;
    }

    public void stop() {
        android.location.LocationManager system = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (system != null) {
            system.removeUpdates(this);
        }
        started = false;
    }

    @Override
    public void onLocationChanged(Location location) {
        // A fix older than the kept one is dropped, since updates from several providers can
        // arrive out of order. A fix with an equal time replaces the kept one.
        if (lastLocation == null || location.getTime() >= lastLocation.getTime()) {
            lastLocation = location;
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
