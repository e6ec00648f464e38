package com.syvinor.uwcore.ktx.objects;

import unnamed.rb4;

/**
 * Hands out the one shared CompactSerializer rather than a new one.
 */
public final class CompactCompanion {
    public final rb4 serializer() {
        return CompactSerializer.INSTANCE;
    }
}
