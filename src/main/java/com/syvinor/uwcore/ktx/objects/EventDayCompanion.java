package com.syvinor.uwcore.ktx.objects;

import unnamed.rb4;

/**
 * Hands out the one shared EventDaySerializer rather than a new one.
 */
public final class EventDayCompanion {
    public final rb4 serializer() {
        return EventDaySerializer.INSTANCE;
    }
}
