// Stand-in for com.mapbox.maps.GlyphsRasterizationMode of the Mapbox Maps SDK, which Maven Central
// does not serve: which glyphs a style pack draws on the device instead of downloading them.
package com.mapbox.maps;

public enum GlyphsRasterizationMode {
    IDEOGRAPHS_RASTERIZED_LOCALLY
}
