/*
 * Returns the single shared EventDaySerializer instance, used for UWAppEvent.EventDay values.
 */
package com.syvinor.uwcore.ktx.objects;

import unnamed.ItemFormat;

public final class EventDayCompanion {
    public final ItemFormat serializer() {
        return EventDaySerializer.INSTANCE;
    }
}
