// Stand-in for the Mapbox Maps SDK (not served by Maven Central): only the members the app calls.
package com.mapbox.common.location;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.tasks.Task;

/** Location provider on Google Play services' fused location. */
public class GoogleDeviceLocationProvider extends BaseDeviceLocationProvider {

    /** A permission or settings check failed: the provider keeps the failure and the status it was checked for. */
    public static void b(PermissionStatus status, GoogleDeviceLocationProvider provider, Exception e) {
        provider.lastStatus = status;
        provider.lastError = e;
        Log.w("GoogleLocationProvider", "location request failed", e);
    }

    /** Failure of removing location updates: logged only. */
    public static void d(Exception e) {
        Log.w("GoogleLocationProvider", "removing location updates failed", e);
    }

    /** Failure of requesting location updates: logged only. */
    public static void f(Exception e) {
        Log.w("GoogleLocationProvider", "requesting location updates failed", e);
    }

    /** The last-location task finished: hands its location (null on failure) to the callback unless cancelled. */
    public static void h(BaseDeviceLocationProvider.LocationCancelable cancelable, GetLocationCallback callback, Task task) {
        if (cancelable.isCanceled()) {
            return;
        }
        Location location = task.isSuccessful() ? (Location) task.getResult() : null;
        callback.run(location);
    }
}
