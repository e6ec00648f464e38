// Stand-in for com.mapbox.mapboxsdk.geometry.LatLng of the Mapbox Maps SDK, which Maven Central
// does not serve: a point by latitude and longitude.
package com.mapbox.mapboxsdk.geometry;

public class LatLng {
    private final double latitude;
    private final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
