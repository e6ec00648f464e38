/*
 * Returns the single shared MobileSerializer instance, used for UWAppEvent.ZohoDesk.Mobile values.
 */
package com.syvinor.uwcore.ktx.objects;

import unnamed.ItemFormat;

public final class MobileCompanion {
    public final ItemFormat serializer() {
        return MobileSerializer.INSTANCE;
    }
}
