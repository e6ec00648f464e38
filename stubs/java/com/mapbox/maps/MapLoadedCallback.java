package com.mapbox.maps;

// Stand-in for the Mapbox Maps SDK callback MapLoadedCallback (the SDK is not served).
public interface MapLoadedCallback {
    void run(MapLoaded event);
}
