package com.mapbox.maps;

// Stand-in for the Mapbox Maps SDK view annotation options (the SDK is not served).
public final class ViewAnnotationOptions {
}
