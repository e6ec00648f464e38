/*
 * Returns the single shared LanguageSerializer instance, used for UWAppEvent.AppData.Language
 * values.
 */
package com.syvinor.uwcore.ktx.objects;

import unnamed.ItemFormat;

public final class LanguageCompanion {
    public final ItemFormat serializer() {
        return LanguageSerializer.INSTANCE;
    }
}
