package com.mapbox.maps;

// Stand-in for the Mapbox Maps SDK callback StyleLoadedCallback (the SDK is not served).
public interface StyleLoadedCallback {
    void run(StyleLoaded event);
}
