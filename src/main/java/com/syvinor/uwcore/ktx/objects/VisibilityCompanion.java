package com.syvinor.uwcore.ktx.objects;

import unnamed.rb4;

/**
 * Hands out the one shared VisibilitySerializer rather than a new one.
 */
public final class VisibilityCompanion {
    public final rb4 serializer() {
        return VisibilitySerializer.INSTANCE;
    }
}
