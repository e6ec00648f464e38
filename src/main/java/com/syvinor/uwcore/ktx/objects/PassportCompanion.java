/*
 * Returns the shared PassportSerializer.INSTANCE instead of building a new serializer.
 */
package com.syvinor.uwcore.ktx.objects;

import unnamed.ItemFormat;

public final class PassportCompanion {
    public final ItemFormat serializer() {
        return PassportSerializer.INSTANCE;
    }
}
