/*
 * Returns the single shared EventTimeZoneSerializer instance, used for UWAppEvent.EventTimeZone
 * values.
 */
package com.syvinor.uwcore.ktx.objects;

import unnamed.ItemFormat;

public final class EventTimeZoneCompanion {
    public final ItemFormat serializer() {
        return EventTimeZoneSerializer.INSTANCE;
    }
}
