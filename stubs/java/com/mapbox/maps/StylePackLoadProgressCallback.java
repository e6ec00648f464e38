// Stand-in for com.mapbox.maps.StylePackLoadProgressCallback of the Mapbox Maps SDK, which Maven
// Central does not serve: told of a style pack download's progress.
package com.mapbox.maps;

public interface StylePackLoadProgressCallback {
    void run(StylePackLoadProgress progress);
}
