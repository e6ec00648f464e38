// Stand-in for the Mapbox Maps SDK's map options (not served by Maven Central): the pixel ratio
// the map draws at.
package com.mapbox.maps;

public class MapOptions {
    public final float pixelRatio;

    public MapOptions(float pixelRatio) {
        this.pixelRatio = pixelRatio;
    }

    public float getPixelRatio() {
        return pixelRatio;
    }
}
