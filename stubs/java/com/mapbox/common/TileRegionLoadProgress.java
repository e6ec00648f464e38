// Stand-in for com.mapbox.common.TileRegionLoadProgress of the Mapbox SDK, which Maven Central does
// not serve: how many of a tile region's resources are loaded.
package com.mapbox.common;

public final class TileRegionLoadProgress {
    private final long completedResourceCount;
    private final long requiredResourceCount;

    public TileRegionLoadProgress(long completedResourceCount, long requiredResourceCount) {
        this.completedResourceCount = completedResourceCount;
        this.requiredResourceCount = requiredResourceCount;
    }

    public long getCompletedResourceCount() {
        return completedResourceCount;
    }

    public long getRequiredResourceCount() {
        return requiredResourceCount;
    }
}
