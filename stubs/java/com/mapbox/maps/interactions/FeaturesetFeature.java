// Stand-in for the Mapbox Maps SDK (not served by Maven Central): only the members the app calls.
package com.mapbox.maps.interactions;

import org.json.JSONObject;

/** A rendered map feature of a featureset, with its properties. */
public class FeaturesetFeature<T> {
    private final JSONObject properties;

    public FeaturesetFeature(JSONObject properties) {
        this.properties = properties;
    }

    public JSONObject getProperties() {
        return properties;
    }
}
