// Stand-in for com.mapbox.maps.interactions.TypedFeaturesetDescriptor of the Mapbox Maps SDK, which
// Maven Central does not serve: names the style layer whose rendered features a query reads.
package com.mapbox.maps.interactions;

public abstract class TypedFeaturesetDescriptor {
    private final String id;

    TypedFeaturesetDescriptor(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** The features of one style layer. */
    public static final class Layer extends TypedFeaturesetDescriptor {
        public Layer(String layerId) {
            super(layerId);
        }
    }
}
