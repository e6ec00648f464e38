/*
 * Hands out the shared BodySerializer instance as this type's ItemFormat.
 */
package com.syvinor.objects;

import unnamed.ItemFormat;

public final class BodyCompanion {
    public final ItemFormat serializer() {
        return BodySerializer.INSTANCE;
    }
}
