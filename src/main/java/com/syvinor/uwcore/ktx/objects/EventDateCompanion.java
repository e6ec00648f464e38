/*
 * Returns the single shared EventDateSerializer instance, used for UWAppEvent.EventDate values.
 */
package com.syvinor.uwcore.ktx.objects;

import unnamed.ItemFormat;

public final class EventDateCompanion {
    public final ItemFormat serializer() {
        return EventDateSerializer.INSTANCE;
    }
}
