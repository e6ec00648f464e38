// Stand-in for com.mapbox.maps.ViewAnnotationAnchorConfig of the Mapbox Maps SDK, which Maven
// Central does not serve: an anchor with its pixel offset, made with its Builder.
package com.mapbox.maps;

/**
 * Holds an anchor and pixel offsets; this Builder cannot set offsetX, so it stays 0, unlike the
 * Mapbox SDK's Builder, which sets it.
 */
public final class ViewAnnotationAnchorConfig {
    private final ViewAnnotationAnchor anchor;
    private final double offsetX;
    private final double offsetY;

    private ViewAnnotationAnchorConfig(ViewAnnotationAnchor anchor, double offsetX, double offsetY) {
        this.anchor = anchor;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public ViewAnnotationAnchor getAnchor() {
        return anchor;
    }

    public double getOffsetX() {
        return offsetX;
    }

    public double getOffsetY() {
        return offsetY;
    }

    public static final class Builder {
        private ViewAnnotationAnchor anchor = ViewAnnotationAnchor.CENTER;
        private double offsetX;
        private double offsetY;

        public Builder anchor(ViewAnnotationAnchor anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder offsetY(double offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public ViewAnnotationAnchorConfig build() {
            return new ViewAnnotationAnchorConfig(anchor, offsetX, offsetY);
        }
    }
}
