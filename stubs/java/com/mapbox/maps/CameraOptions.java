// Stand-in for com.mapbox.maps.CameraOptions of the Mapbox Maps SDK, which Maven Central does not
// serve: a camera change (centre, zoom, bearing, pitch and padding, each optional), made with its Builder.
package com.mapbox.maps;

import com.mapbox.geojson.Point;

/**
 * Holds a camera change whose fields stay null unless the Builder set them; unlike the Mapbox SDK
 * class, this stub has no anchor option, in the getters or in the Builder.
 */
public class CameraOptions {
    private final Point center;
    private final Double zoom;
    private final Double bearing;
    private final Double pitch;
    private final EdgeInsets padding;

    private CameraOptions(Point center, Double zoom, Double bearing, Double pitch, EdgeInsets padding) {
        this.center = center;
        this.zoom = zoom;
        this.bearing = bearing;
        this.pitch = pitch;
        this.padding = padding;
    }

    public Point getCenter() {
        return center;
    }

    public Double getZoom() {
        return zoom;
    }

    public Double getBearing() {
        return bearing;
    }

    public Double getPitch() {
        return pitch;
    }

    public EdgeInsets getPadding() {
        return padding;
    }

    public static class Builder {
        private Point center;
        private Double zoom;
        private Double bearing;
        private Double pitch;
        private EdgeInsets padding;

        public Builder center(Point center) {
            this.center = center;
            return this;
        }

        public Builder zoom(Double zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder bearing(Double bearing) {
            this.bearing = bearing;
            return this;
        }

        public Builder pitch(Double pitch) {
            this.pitch = pitch;
            return this;
        }

        public Builder padding(EdgeInsets padding) {
            this.padding = padding;
            return this;
        }

        public CameraOptions build() {
            return new CameraOptions(center, zoom, bearing, pitch, padding);
        }
    }
}
