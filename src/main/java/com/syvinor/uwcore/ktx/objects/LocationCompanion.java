/*
 * Returns the shared LocationSerializer.INSTANCE instead of building a new serializer.
 */
package com.syvinor.uwcore.ktx.objects;

import unnamed.ItemFormat;

public final class LocationCompanion {
    public final ItemFormat serializer() {
        return LocationSerializer.INSTANCE;
    }
}
