// Stand-in for the Mapbox Maps SDK (not served by Maven Central): only the members the app calls.
package com.mapbox.maps.interactions;

import com.mapbox.geojson.Geometry;

import org.json.JSONObject;

/** A rendered map feature of a featureset, with its geometry and properties. */
public class FeaturesetFeature<T> {
    private final Geometry geometry;
    private final JSONObject properties;

    public FeaturesetFeature(Geometry geometry, JSONObject properties) {
        this.geometry = geometry;
        this.properties = properties;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public JSONObject getProperties() {
        return properties;
    }
}
