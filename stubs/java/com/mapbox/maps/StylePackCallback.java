// Stand-in for com.mapbox.maps.StylePackCallback of the Mapbox Maps SDK, which Maven Central does
// not serve: told of a style pack (found, or loaded) or an error message.
package com.mapbox.maps;

import com.mapbox.bindgen.Expected;

public interface StylePackCallback {
    void run(Expected<String, StylePack> stylePack);
}
