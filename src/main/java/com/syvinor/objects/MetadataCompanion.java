/*
 * Hands out the shared MetadataSerializer instance as this type's ItemFormat.
 */
package com.syvinor.objects;

import unnamed.ItemFormat;

public final class MetadataCompanion {
    public final ItemFormat serializer() {
        return MetadataSerializer.INSTANCE;
    }
}
