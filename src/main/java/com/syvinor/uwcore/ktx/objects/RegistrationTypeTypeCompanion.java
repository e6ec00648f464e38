/*
 * Hands callers the single static RegistrationTypeTypeSerializer instance through serializer().
 */
package com.syvinor.uwcore.ktx.objects;

import unnamed.ItemFormat;

public final class RegistrationTypeTypeCompanion {
    public final ItemFormat serializer() {
        return RegistrationTypeTypeSerializer.instance;
    }
}
