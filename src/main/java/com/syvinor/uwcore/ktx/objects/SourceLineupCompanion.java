/*
 * Returns the shared SourceLineupSerializer.INSTANCE instead of building a new serializer.
 */
package com.syvinor.uwcore.ktx.objects;

import unnamed.ItemFormat;

public final class SourceLineupCompanion {
    public final ItemFormat serializer() {
        return SourceLineupSerializer.INSTANCE;
    }
}
