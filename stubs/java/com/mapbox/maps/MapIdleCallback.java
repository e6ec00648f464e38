package com.mapbox.maps;

// Stand-in for the Mapbox Maps SDK callback MapIdleCallback (the SDK is not served).
public interface MapIdleCallback {
    void run(MapIdle event);
}
