/*
 * Decodes and encodes UWAppEvent.Passport.RegistrationType, made of a locale string and a types
 * list. c() loops over element indexes, reading locale with composite.l and types through the
 * child serializer at slot 1. It builds the object from a two-bit mask plus both values, and b()
 * delegates writing to RegistrationType.write$Self$uwcore_ktx.
 */
package com.syvinor.uwcore.ktx.objects;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

import unnamed.ItemFormat;
import unnamed.d43;
import unnamed.f66;
import unnamed.lo1;
import unnamed.mo7;
import unnamed.og2;
import unnamed.s51;
import unnamed.u51;
import unnamed.LazySerializer;
import unnamed.uo7;

public final class RegistrationTypeSerializer implements d43 {
    public static final RegistrationTypeSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        RegistrationTypeSerializer registrationTypeSerializer = new RegistrationTypeSerializer();
        instance = registrationTypeSerializer;
        f66 serialDescriptor = new f66("com.syvinor.uwcore.ktx.objects.UWAppEvent.Passport.RegistrationType", registrationTypeSerializer, 2);
        serialDescriptor.k("locale", false);
        serialDescriptor.k("types", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public final Object c(lo1 decoder) {
        s51 composite = decoder.s(descriptor);
        // Only slot 1 of this array is used; locale is read with composite.l and needs no child
        // serializer.
        LazySerializer[] childSerializers = UWAppEvent.Passport.RegistrationType.$childSerializers;
        int readingComplete = 1;
        // One bit per element that was present in the input
        int mask = 0;
        String locale = null;
        // Holds the decoded types list, which is passed back into composite.p if index 1 repeats.
        List ti = null;
        while (readingComplete != 0) {
            int index = composite.g(descriptor);
            if (index == -1) {
                readingComplete = 0;
            } else if (index != 0) {
                if (index != 1) {
                    og2.b(index);
                    return null;
                }
                LazySerializer typesSerializer = childSerializers[1];
                ti = (List) composite.p(descriptor, 1, (ItemFormat) typesSerializer.getValue(), ti);
                mask |= 2;
            } else {
                locale = composite.l(descriptor, 0);
                mask |= 1;
            }
        }
        composite.a(descriptor);
        return new UWAppEvent.Passport.RegistrationType(mask, locale, ti, null);
    }

    @Override
    public final void b(mo7 encoder, Object value) {
        UWAppEvent.Passport.RegistrationType registrationType = (UWAppEvent.Passport.RegistrationType) value;
        u51 c = encoder.d(descriptor);
        UWAppEvent.Passport.RegistrationType.write$Self$uwcore_ktx(registrationType, c, descriptor);
        c.a(descriptor);
    }

    @Override
    public final ItemFormat[] d() {
        LazySerializer[] childSerializers = UWAppEvent.Passport.RegistrationType.$childSerializers;
        // Slot 0 is uo7.a for the string read with composite.l, and slot 1 is the unwrapped types
        // serializer used with composite.p.
        return new ItemFormat[]{uo7.a, (ItemFormat) childSerializers[1].getValue()};
    }
}
