// Stand-in for com.mapbox.maps.StylePack of the Mapbox Maps SDK, which Maven Central does not
// serve: a style kept for offline use, with the options it was loaded with.
package com.mapbox.maps;

public final class StylePack {
    public final String styleURI;
    public final StylePackLoadOptions options;

    public StylePack(String styleURI, StylePackLoadOptions options) {
        this.styleURI = styleURI;
        this.options = options;
    }
}
