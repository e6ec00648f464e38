// Stand-in for com.mapbox.maps.CameraState of the Mapbox Maps SDK, which Maven Central does not
// serve: the camera's centre, zoom, padding, bearing and pitch.
package com.mapbox.maps;

import com.mapbox.geojson.Point;

public class CameraState {
    private final Point center;
    private final double zoom;
    private final EdgeInsets padding;
    private final double bearing;
    private final double pitch;

    public CameraState(Point center, double zoom) {
        this(center, new EdgeInsets(0.0, 0.0, 0.0, 0.0), zoom, 0.0, 0.0);
    }

    public CameraState(Point center, EdgeInsets padding, double zoom, double bearing, double pitch) {
        this.center = center;
        this.padding = padding;
        this.zoom = zoom;
        this.bearing = bearing;
        this.pitch = pitch;
    }

    public Point getCenter() {
        return center;
    }

    public double getZoom() {
        return zoom;
    }

    public EdgeInsets getPadding() {
        return padding;
    }

    public double getBearing() {
        return bearing;
    }

    public double getPitch() {
        return pitch;
    }
}
