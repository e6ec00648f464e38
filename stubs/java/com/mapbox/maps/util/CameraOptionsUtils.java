// Stand-in for com.mapbox.maps.util.CameraOptionsUtils of the Mapbox Maps SDK, which Maven Central
// does not serve: whether camera options change nothing.
package com.mapbox.maps.util;

import com.mapbox.maps.CameraOptions;

public final class CameraOptionsUtils {

    public static boolean isEmpty(CameraOptions options) {
        return options.getCenter() == null && options.getZoom() == null && options.getBearing() == null
                && options.getPitch() == null && options.getPadding() == null;
    }
}
