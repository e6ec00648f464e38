package com.syvinor.uwcore.ktx.objects;

import unnamed.rb4;

/**
 * Hands out the one shared MobileSerializer rather than a new one.
 */
public final class MobileCompanion {
    public final rb4 serializer() {
        return MobileSerializer.INSTANCE;
    }
}
