// Stand-in for com.mapbox.mapboxsdk.annotations.Marker of the Mapbox Maps SDK, which Maven Central
// does not serve: a marker placed on the map (the model classes only hold one).
package com.mapbox.mapboxsdk.annotations;

public class Marker {
}
