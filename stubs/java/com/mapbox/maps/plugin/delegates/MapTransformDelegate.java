// Stand-in for the Mapbox Maps SDK's transform delegate (not served by Maven Central): the map's
// size in pixels and its options.
package com.mapbox.maps.plugin.delegates;

import com.mapbox.maps.MapOptions;
import com.mapbox.maps.Size;

public interface MapTransformDelegate {
    Size getSize();

    MapOptions getMapOptions();
}
