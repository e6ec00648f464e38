// Stand-in for com.mapbox.maps.CameraState of the Mapbox Maps SDK, which Maven Central does not
// serve: the camera's centre and zoom.
package com.mapbox.maps;

import com.mapbox.geojson.Point;

public class CameraState {
    private final Point center;
    private final double zoom;

    public CameraState(Point center, double zoom) {
        this.center = center;
        this.zoom = zoom;
    }

    public Point getCenter() {
        return center;
    }

    public double getZoom() {
        return zoom;
    }
}
