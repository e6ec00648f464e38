// Stand-in for com.mapbox.maps.MapboxMap of the Mapbox Maps SDK, which Maven Central does not
// serve: keeps the camera that setCamera is given (no rendering, no animation).
package com.mapbox.maps;

import com.mapbox.geojson.Point;

public class MapboxMap {
    private CameraState cameraState = new CameraState(Point.fromLngLat(0.0, 0.0), 0.0);

    public CameraState getCameraState() {
        return cameraState;
    }

    /** Options left null keep the current value. */
    public void setCamera(CameraOptions options) {
        Point center = options.getCenter() != null ? options.getCenter() : cameraState.getCenter();
        double zoom = options.getZoom() != null ? options.getZoom() : cameraState.getZoom();
        EdgeInsets padding = options.getPadding() != null ? options.getPadding() : cameraState.getPadding();
        double bearing = options.getBearing() != null ? options.getBearing() : cameraState.getBearing();
        double pitch = options.getPitch() != null ? options.getPitch() : cameraState.getPitch();
        cameraState = new CameraState(center, padding, zoom, bearing, pitch);
    }
}
