// Stand-in for com.mapbox.maps.MapboxMap of the Mapbox Maps SDK, which Maven Central does not
// serve: keeps the camera that setCamera is given (no rendering, no animation) and the features
// each style layer shows, which rendered-feature queries return.
package com.mapbox.maps;

import com.mapbox.common.Cancelable;
import com.mapbox.geojson.Point;
import com.mapbox.maps.interactions.FeaturesetFeature;
import com.mapbox.maps.interactions.QueryRenderedFeaturesetFeaturesCallback;
import com.mapbox.maps.interactions.TypedFeaturesetDescriptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapboxMap {
    private CameraState cameraState = new CameraState(Point.fromLngLat(0.0, 0.0), 0.0);
    private final Map<String, List<FeaturesetFeature<?>>> layerFeatures = new HashMap<>();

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

    /** What a style layer shows, as its source's data would put it there. */
    public void setLayerFeatures(String layerId, List<FeaturesetFeature<?>> features) {
        layerFeatures.put(layerId, new ArrayList<>(features));
    }

    /**
     * Answers at once with the features the descriptor's layer shows (all of them: nothing is
     * drawn, so nothing lies outside the view).
     */
    public Cancelable queryRenderedFeatures(TypedFeaturesetDescriptor descriptor, QueryRenderedFeaturesetFeaturesCallback callback) {
        List<FeaturesetFeature<?>> features = layerFeatures.get(descriptor.getId());
        callback.onQueryRenderedFeatures(features == null ? Collections.emptyList() : new ArrayList<>(features));
        return () -> { };
    }
}
