// Stand-in for the Mapbox Maps SDK (not served by Maven Central): only the members the app calls.
package com.mapbox.common.location;

import android.location.Location;

/** Receives a one-off location; null when none could be had. */
public interface GetLocationCallback {

    void run(Location location);
}
