// Stand-in for com.mapbox.common.TileRegionLoadProgressCallback of the Mapbox SDK, which Maven
// Central does not serve: told of a tile region download's progress.
package com.mapbox.common;

public interface TileRegionLoadProgressCallback {
    void run(TileRegionLoadProgress progress);
}
