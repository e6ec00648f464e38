package com.syvinor.uwcore.ktx.objects;

import unnamed.ItemFormat;

public final class UWAppEventCompanion {
    /**
     * Nothing is built here; callers get the static LinkSerializer.INSTANCE field.
     */
    public final ItemFormat serializer() {
        return LinkSerializer.INSTANCE;
    }
}
