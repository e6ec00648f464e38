// Stand-in for com.mapbox.maps.ScreenCoordinate of the Mapbox Maps SDK, which Maven Central does
// not serve: a point (or offset) in screen pixels.
package com.mapbox.maps;

public class ScreenCoordinate {
    private final double x;
    private final double y;

    public ScreenCoordinate(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
