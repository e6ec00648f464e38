// Stand-in for com.mapbox.maps.ViewAnnotationOptions of the Mapbox Maps SDK, which Maven Central
// does not serve: where a view annotation sits (its geometry and anchors) and whether it may
// overlap others, made with its Builder.
package com.mapbox.maps;

import com.mapbox.geojson.Geometry;

import java.util.Collections;
import java.util.List;

public final class ViewAnnotationOptions {
    private final Geometry geometry;
    private final List<ViewAnnotationAnchorConfig> variableAnchors;
    private final Boolean allowOverlap;

    private ViewAnnotationOptions(Geometry geometry, List<ViewAnnotationAnchorConfig> variableAnchors, Boolean allowOverlap) {
        this.geometry = geometry;
        this.variableAnchors = variableAnchors;
        this.allowOverlap = allowOverlap;
    }

    /** The annotated feature, here always a geometry. */
    public Geometry getAnnotatedFeature() {
        return geometry;
    }

    public List<ViewAnnotationAnchorConfig> getVariableAnchors() {
        return variableAnchors;
    }

    public Boolean getAllowOverlap() {
        return allowOverlap;
    }

    public static final class Builder {
        private Geometry geometry;
        private List<ViewAnnotationAnchorConfig> variableAnchors = Collections.emptyList();
        private Boolean allowOverlap;

        public Builder annotatedFeature(Geometry geometry) {
            this.geometry = geometry;
            return this;
        }

        public Builder variableAnchors(List<ViewAnnotationAnchorConfig> variableAnchors) {
            this.variableAnchors = variableAnchors;
            return this;
        }

        public Builder allowOverlap(Boolean allowOverlap) {
            this.allowOverlap = allowOverlap;
            return this;
        }

        public ViewAnnotationOptions build() {
            return new ViewAnnotationOptions(geometry, variableAnchors, allowOverlap);
        }
    }
}
