/*
 * Hands callers the single static RegistrationTypeSerializer instance through serializer().
 */
package com.syvinor.uwcore.ktx.objects;

import unnamed.ItemFormat;

public final class RegistrationTypeCompanion {
    public final ItemFormat serializer() {
        return RegistrationTypeSerializer.instance;
    }
}
