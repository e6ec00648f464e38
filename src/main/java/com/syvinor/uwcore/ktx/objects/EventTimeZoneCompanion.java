package com.syvinor.uwcore.ktx.objects;

import unnamed.rb4;

/**
 * Hands out the one shared EventTimeZoneSerializer rather than a new one.
 */
public final class EventTimeZoneCompanion {
    public final rb4 serializer() {
        return EventTimeZoneSerializer.INSTANCE;
    }
}
