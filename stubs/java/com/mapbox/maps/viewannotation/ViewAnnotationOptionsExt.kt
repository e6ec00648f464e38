// Stand-in for the Mapbox Maps SDK's view annotation option extensions (Maven Central does not
// serve the SDK): the annotation is placed at a geometry.
package com.mapbox.maps.viewannotation

import com.mapbox.geojson.Geometry
import com.mapbox.maps.ViewAnnotationOptions

fun ViewAnnotationOptions.Builder.geometry(geometry: Geometry): ViewAnnotationOptions.Builder =
    annotatedFeature(geometry)
