/*
 * Returns the single shared ZohoDeskSerializer instance, used for UWAppEvent.ZohoDesk values.
 */
package com.syvinor.uwcore.ktx.objects;

import unnamed.ItemFormat;

public final class ZohoDeskCompanion {
    public final ItemFormat serializer() {
        return ZohoDeskSerializer.INSTANCE;
    }
}
