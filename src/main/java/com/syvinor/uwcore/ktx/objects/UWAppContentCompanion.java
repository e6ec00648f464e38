package com.syvinor.uwcore.ktx.objects;

import unnamed.ItemFormat;

public final class UWAppContentCompanion {
    /**
     * Returns the shared UWAppContentSerializer singleton, so nothing is allocated per call.
     */
    public final ItemFormat serializer() {
        return UWAppContentSerializer.INSTANCE;
    }
}
