package com.mapbox.maps;

// Stand-in for the Mapbox Maps SDK callback StyleDataLoadedCallback (the SDK is not served).
public interface StyleDataLoadedCallback {
    void run(StyleDataLoaded event);
}
