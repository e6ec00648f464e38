// Stand-in for the Mapbox Maps SDK (not served by Maven Central): only the members the app calls.
package com.mapbox.maps.interactions;

import java.util.List;

/** Receives the features a rendered-features query found. */
public interface QueryRenderedFeaturesetFeaturesCallback {

    void onQueryRenderedFeatures(List<FeaturesetFeature<?>> features);
}
