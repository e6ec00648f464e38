/*
 * Returns the shared MediaSerializer.INSTANCE instead of building a new serializer.
 */
package com.syvinor.uwcore.ktx.objects;

import unnamed.ItemFormat;

public final class MediaCompanion {
    public final ItemFormat serializer() {
        return MediaSerializer.INSTANCE;
    }
}
