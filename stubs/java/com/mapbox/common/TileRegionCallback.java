// Stand-in for com.mapbox.common.TileRegionCallback of the Mapbox SDK, which Maven Central does not
// serve: told when a tile region download ends, with the region or an error message.
package com.mapbox.common;

import com.mapbox.bindgen.Expected;

public interface TileRegionCallback {
    void run(Expected<String, TileRegion> region);
}
