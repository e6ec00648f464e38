/*
 * Returns the shared BoundariesSerializer instance rather than building a new one.
 */
package com.syvinor.uwcore.ktx.database.entities;

import unnamed.ItemFormat;

public final class BoundariesCompanion {
    public final ItemFormat serializer() {
        return BoundariesSerializer.INSTANCE;
    }
}
