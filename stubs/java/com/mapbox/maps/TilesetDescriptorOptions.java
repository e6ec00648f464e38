// Stand-in for com.mapbox.maps.TilesetDescriptorOptions of the Mapbox Maps SDK, which Maven Central
// does not serve: the style and zoom range a tileset descriptor covers.
package com.mapbox.maps;

public final class TilesetDescriptorOptions {
    public final String styleURI;
    public final byte minZoom;
    public final byte maxZoom;

    TilesetDescriptorOptions(Builder builder) {
        this.styleURI = builder.styleURI;
        this.minZoom = builder.minZoom;
        this.maxZoom = builder.maxZoom;
    }

    public static final class Builder {
        private String styleURI;
        private byte minZoom;
        private byte maxZoom;

        public Builder styleURI(String styleURI) {
            this.styleURI = styleURI;
            return this;
        }

        public Builder minZoom(byte minZoom) {
            this.minZoom = minZoom;
            return this;
        }

        public Builder maxZoom(byte maxZoom) {
            this.maxZoom = maxZoom;
            return this;
        }

        public TilesetDescriptorOptions build() {
            return new TilesetDescriptorOptions(this);
        }
    }
}
