package com.mapbox.maps;

// Stand-in for the Mapbox Maps SDK callback RenderFrameFinishedCallback (the SDK is not served).
public interface RenderFrameFinishedCallback {
    void run(RenderFrameFinished event);
}
