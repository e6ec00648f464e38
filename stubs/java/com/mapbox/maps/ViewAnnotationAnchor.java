// Stand-in for com.mapbox.maps.ViewAnnotationAnchor of the Mapbox Maps SDK, which Maven Central
// does not serve: the side of a view annotation that sits at its geometry.
package com.mapbox.maps;

public enum ViewAnnotationAnchor {
    CENTER, TOP, LEFT, BOTTOM, RIGHT, TOP_LEFT, BOTTOM_RIGHT, TOP_RIGHT, BOTTOM_LEFT
}
