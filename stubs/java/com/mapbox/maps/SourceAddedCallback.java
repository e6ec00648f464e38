package com.mapbox.maps;

// Stand-in for the Mapbox Maps SDK callback SourceAddedCallback (the SDK is not served).
public interface SourceAddedCallback {
    void run(SourceAdded event);
}
