// Stand-in for the Mapbox Maps SDK's projection delegate (not served by Maven Central): between
// geographic points and Mercator coordinates at a zoom scale.
package com.mapbox.maps.plugin.delegates;

import com.mapbox.geojson.Point;
import com.mapbox.maps.MercatorCoordinate;

public interface MapProjectionDelegate {
    MercatorCoordinate project(Point point, double zoomScale);

    Point unproject(MercatorCoordinate coordinate, double zoomScale);
}
