/*
 * Decodes and encodes UWAppEvent.Passport.RegistrationType.Type, three plain strings named type,
 * code and info. c() reads each one with composite.l by index, ORs bits 1, 2 and 4 into the mask,
 * and builds the Type from the mask and the strings. b() delegates to Type.write$Self$uwcore_ktx.
 * Unlike the other serializers here, no $childSerializers array is consulted.
 */
package com.syvinor.uwcore.ktx.objects;

import kotlinx.serialization.descriptors.SerialDescriptor;

import unnamed.ItemFormat;
import unnamed.d43;
import unnamed.f66;
import unnamed.lo1;
import unnamed.mo7;
import unnamed.og2;
import unnamed.s51;
import unnamed.u51;
import unnamed.uo7;

public final class RegistrationTypeTypeSerializer implements d43 {
    public static final RegistrationTypeTypeSerializer instance;
    /**
     * Built once in the static block; the order of the k calls sets indexes 0, 1 and 2.
     */
    private static final SerialDescriptor descriptor;

    static {
        RegistrationTypeTypeSerializer registrationTypeTypeSerializer = new RegistrationTypeTypeSerializer();
        instance = registrationTypeTypeSerializer;
        f66 serialDescriptor = new f66("com.syvinor.uwcore.ktx.objects.UWAppEvent.Passport.RegistrationType.Type", registrationTypeTypeSerializer, 3);
        serialDescriptor.k("type", false);
        serialDescriptor.k("code", false);
        serialDescriptor.k("info", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public final Object c(lo1 decoder) {
        s51 composite = decoder.s(descriptor);
        int readingComplete = 1;
        // One bit per element that was present in the input
        int mask = 0;
        String type = null;
        String code = null;
        String info = null;
        while (readingComplete != 0) {
            int index = composite.g(descriptor);
            // -1 ends the loop, indexes 0 to 2 fill type, code and info, and any other index goes
            // to og2.b with a null return.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            og2.b(index);
                            return null;
                        }
                        // Reading only info and type gives mask 4 | 1 = 5, and the missing code
                        // stays null.
                        info = composite.l(descriptor, 2);
                        mask |= 4;
                    } else {
                        code =
                                composite.l(descriptor, 1);
                        mask |= 2;
                    }
                } else {
                    type = composite.l(descriptor, 0);
                    mask |= 1;
                }
            } else {
                readingComplete = 0;
            }
        }
        composite.a(descriptor);
        return new UWAppEvent.Passport.RegistrationType.Type(mask, type, code, info, null);
    }

    @Override
    public final void b(mo7 encoder, Object value) {
        UWAppEvent.Passport.RegistrationType.Type registrationTypeType = (UWAppEvent.Passport.RegistrationType.Type) value;
        u51 c = encoder.d(descriptor);
        UWAppEvent.Passport.RegistrationType.Type.write$Self$uwcore_ktx(registrationTypeType, c, descriptor);
        c.a(descriptor);
    }

    /**
     * All three slots use the same uo7.a, matching the three composite.l reads in c().
     */
    @Override
    public final ItemFormat[] d() {
        uo7 stringSerializer = uo7.a;
        return new ItemFormat[]{stringSerializer, stringSerializer, stringSerializer};
    }
}
