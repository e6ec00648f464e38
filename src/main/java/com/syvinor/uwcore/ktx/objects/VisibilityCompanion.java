/*
 * Returns the single shared VisibilitySerializer instance, used for UWAppEvent.Visibility values.
 */
package com.syvinor.uwcore.ktx.objects;

import unnamed.ItemFormat;

public final class VisibilityCompanion {
    public final ItemFormat serializer() {
        return VisibilitySerializer.INSTANCE;
    }
}
