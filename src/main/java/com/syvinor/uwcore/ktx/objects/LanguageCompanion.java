package com.syvinor.uwcore.ktx.objects;

import unnamed.rb4;

/**
 * Hands out the one shared LanguageSerializer rather than a new one.
 */
public final class LanguageCompanion {
    public final rb4 serializer() {
        return LanguageSerializer.INSTANCE;
    }
}
