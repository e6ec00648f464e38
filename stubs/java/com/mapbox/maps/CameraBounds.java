// Stand-in for the Mapbox Maps SDK's camera bounds (not served by Maven Central): the zoom range
// the camera keeps to.
package com.mapbox.maps;

public class CameraBounds {
    public final double minZoom;
    public final double maxZoom;

    public CameraBounds(double minZoom, double maxZoom) {
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }

    public double getMinZoom() {
        return minZoom;
    }

    public double getMaxZoom() {
        return maxZoom;
    }
}
