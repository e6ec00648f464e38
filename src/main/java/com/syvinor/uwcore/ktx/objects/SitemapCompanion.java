/*
 * Returns the shared SitemapSerializer.INSTANCE, so no serializer is built per call.
 */
package com.syvinor.uwcore.ktx.objects;

import unnamed.ItemFormat;

public final class SitemapCompanion {
    public final ItemFormat serializer() {
        return SitemapSerializer.INSTANCE;
    }
}
