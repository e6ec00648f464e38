// Stand-in for com.mapbox.maps.StylePackLoadOptions of the Mapbox Maps SDK, which Maven Central
// does not serve: how a style pack is loaded (glyph rasterization) and the metadata kept with it.
package com.mapbox.maps;

import com.mapbox.bindgen.Value;

public final class StylePackLoadOptions {
    public final GlyphsRasterizationMode glyphsRasterizationMode;
    public final Value metadata;

    StylePackLoadOptions(Builder builder) {
        this.glyphsRasterizationMode = builder.glyphsRasterizationMode;
        this.metadata = builder.metadata;
    }

    public static final class Builder {
        private GlyphsRasterizationMode glyphsRasterizationMode;
        private Value metadata;

        public Builder glyphsRasterizationMode(GlyphsRasterizationMode mode) {
            this.glyphsRasterizationMode = mode;
            return this;
        }

        public Builder metadata(Value metadata) {
            this.metadata = metadata;
            return this;
        }

        public StylePackLoadOptions build() {
            return new StylePackLoadOptions(this);
        }
    }
}
