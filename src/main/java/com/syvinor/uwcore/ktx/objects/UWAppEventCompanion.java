package com.syvinor.uwcore.ktx.objects;

import unnamed.ItemFormat;

public final class UWAppEventCompanion {
    /**
     * Nothing is built here; callers get the static UWAppEventSerializer.instance field.
     */
    public final ItemFormat serializer() {
        return UWAppEventSerializer.instance;
    }
}
