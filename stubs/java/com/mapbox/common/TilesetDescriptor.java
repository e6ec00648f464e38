// Stand-in for com.mapbox.common.TilesetDescriptor of the Mapbox SDK, which Maven Central does not
// serve: the tilesets of a style over a zoom range, as OfflineManager.createTilesetDescriptor
// makes it.
package com.mapbox.common;

public final class TilesetDescriptor {
    public final String styleURI;
    public final byte minZoom;
    public final byte maxZoom;

    public TilesetDescriptor(String styleURI, byte minZoom, byte maxZoom) {
        this.styleURI = styleURI;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }
}
