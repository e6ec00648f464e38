// Stand-in for com.mapbox.maps.MercatorCoordinate of the Mapbox Maps SDK, which Maven Central does
// not serve: a point in projected (Mercator) space.
package com.mapbox.maps;

public class MercatorCoordinate {
    private final double x;
    private final double y;

    public MercatorCoordinate(double x, double y) {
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
