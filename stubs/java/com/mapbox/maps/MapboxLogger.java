// Stand-in for com.mapbox.maps.MapboxLogger of the Mapbox Maps SDK, which Maven Central does not
// serve: warnings go to the Android log.
package com.mapbox.maps;

import android.util.Log;

public final class MapboxLogger {

    public static void logW(String tag, String message) {
        Log.w(tag, message);
    }
}
