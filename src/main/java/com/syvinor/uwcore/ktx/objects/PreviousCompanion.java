/*
 * Returns the shared PreviousSerializer.INSTANCE instead of building a new serializer.
 */
package com.syvinor.uwcore.ktx.objects;

import unnamed.ItemFormat;

public final class PreviousCompanion {
    public final ItemFormat serializer() {
        return PreviousSerializer.INSTANCE;
    }
}
