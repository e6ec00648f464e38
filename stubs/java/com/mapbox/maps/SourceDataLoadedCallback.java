package com.mapbox.maps;

// Stand-in for the Mapbox Maps SDK callback SourceDataLoadedCallback (the SDK is not served).
public interface SourceDataLoadedCallback {
    void run(SourceDataLoaded event);
}
