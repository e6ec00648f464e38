// Stand-in for com.mapbox.common.TileRegionLoadOptions of the Mapbox SDK, which Maven Central does
// not serve: what a tile region download covers (a geometry, tilesets) and how it may fetch.
package com.mapbox.common;

import com.mapbox.geojson.Geometry;

import java.util.List;

/**
 * Carries fewer load options than the Mapbox class: only a geometry, tilesets, the expired flag
 * and a network restriction; any field not set on the builder stays null or false.
 */
public final class TileRegionLoadOptions {
    public final Geometry geometry;
    public final List<TilesetDescriptor> descriptors;
    public final boolean acceptExpired;
    public final NetworkRestriction networkRestriction;

    TileRegionLoadOptions(Builder builder) {
        this.geometry = builder.geometry;
        this.descriptors = builder.descriptors;
        this.acceptExpired = builder.acceptExpired;
        this.networkRestriction = builder.networkRestriction;
    }

    public static final class Builder {
        private Geometry geometry;
        private List<TilesetDescriptor> descriptors;
        private boolean acceptExpired;
        private NetworkRestriction networkRestriction;

        public Builder geometry(Geometry geometry) {
            this.geometry = geometry;
            return this;
        }

        public Builder descriptors(List<TilesetDescriptor> descriptors) {
            this.descriptors = descriptors;
            return this;
        }

        public Builder acceptExpired(boolean acceptExpired) {
            this.acceptExpired = acceptExpired;
            return this;
        }

        public Builder networkRestriction(NetworkRestriction networkRestriction) {
            this.networkRestriction = networkRestriction;
            return this;
        }

        public TileRegionLoadOptions build() {
            return new TileRegionLoadOptions(this);
        }
    }
}
