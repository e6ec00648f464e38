package com.syvinor.uwcore.ktx.objects;

import unnamed.ItemFormat;

public final class AnnotationCompanion {
    /**
     * Always the same static final AnnotationSerializer.INSTANCE; nothing is created per call.
     */
    public final ItemFormat serializer() {
        return AnnotationSerializer.INSTANCE;
    }
}
