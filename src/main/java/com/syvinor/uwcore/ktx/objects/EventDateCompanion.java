package com.syvinor.uwcore.ktx.objects;

import unnamed.rb4;

/**
 * Hands out the one shared EventDateSerializer rather than a new one.
 */
public final class EventDateCompanion {
    public final rb4 serializer() {
        return EventDateSerializer.INSTANCE;
    }
}
