package com.syvinor.uwcore.ktx.objects;

import unnamed.rb4;

public final class RegistrationTypeTypeCompanion {
    /**
     * Always returns the shared static instance, never a new serializer.
     */
    public final rb4 serializer() {
        return RegistrationTypeTypeSerializer.instance;
    }
}
