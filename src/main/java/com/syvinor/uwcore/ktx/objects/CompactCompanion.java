/*
 * Returns the single shared CompactSerializer instance, used for UWAppEvent.Compact values.
 */
package com.syvinor.uwcore.ktx.objects;

import unnamed.ItemFormat;

public final class CompactCompanion {
    public final ItemFormat serializer() {
        return CompactSerializer.INSTANCE;
    }
}
