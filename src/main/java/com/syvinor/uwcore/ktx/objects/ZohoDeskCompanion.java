package com.syvinor.uwcore.ktx.objects;

import unnamed.rb4;

/**
 * Hands out the one shared ZohoDeskSerializer rather than a new one.
 */
public final class ZohoDeskCompanion {
    public final rb4 serializer() {
        return ZohoDeskSerializer.INSTANCE;
    }
}
