// Stand-in for com.mapbox.maps.Size of the Mapbox Maps SDK, which Maven Central does not serve:
// the map's size in pixels.
package com.mapbox.maps;

public class Size {
    private final float width;
    private final float height;

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
