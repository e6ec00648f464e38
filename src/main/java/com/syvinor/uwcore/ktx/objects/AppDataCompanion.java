package com.syvinor.uwcore.ktx.objects;

import unnamed.rb4;

public final class AppDataCompanion {
    /**
     * Always returns the shared static instance, never a new serializer.
     */
    public final rb4 serializer() {
        return AppDataSerializer.instance;
    }
}
