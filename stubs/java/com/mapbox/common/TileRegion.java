// Stand-in for com.mapbox.common.TileRegion of the Mapbox SDK, which Maven Central does not serve:
// a tile region kept by the tile store, with its resource counts.
package com.mapbox.common;

public final class TileRegion {
    public final String id;
    public final long completedResourceCount;
    public final long requiredResourceCount;

    public TileRegion(String id, long completedResourceCount, long requiredResourceCount) {
        this.id = id;
        this.completedResourceCount = completedResourceCount;
        this.requiredResourceCount = requiredResourceCount;
    }
}
