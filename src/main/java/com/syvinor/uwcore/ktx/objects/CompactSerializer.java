/*
 * Converts UWAppEvent.Compact values to and from a four-field record made of code, title, typeKey
 * and isActive. The static block builds one descriptor, and every call shares it. a() returns that
 * descriptor. b() hands the value to its own write$Self$uwcore_ktx between the encoder and output
 * calls. c() reads fields by index until -1 and then calls the Compact constructor with a presence
 * mask. d() lists one element serializer per field, in the same order.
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
import unnamed.ya0;

public final class CompactSerializer implements d43 {
    /**
     * Must stay above the static block, because Java runs static initializers in source order;
     * INSTANCE is then already set when it is passed to f66.
     */
    public static final CompactSerializer INSTANCE = new CompactSerializer();
    private static final SerialDescriptor descriptor;

    static {
        f66 serialDescriptor = new f66("com.syvinor.uwcore.ktx.objects.UWAppEvent.Compact", INSTANCE, 4);
        // Names are registered in the order of the indices 0 to 3 that c() and d() rely on, so a
        // new field has to go in the same position in all three places.
        serialDescriptor.k("code", false);
        serialDescriptor.k("title", false);
        serialDescriptor.k("typeKey", false);
        serialDescriptor.k("isActive", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public final void b(mo7 encoder, Object value) {
        UWAppEvent.Compact compact = (UWAppEvent.Compact) value;
        compact.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        u51 output = encoder.d(serialDescriptor);
        UWAppEvent.Compact.write$Self$uwcore_ktx(compact, output, serialDescriptor);
        output.a(serialDescriptor);
    }

    @Override
    public final Object c(lo1 reader) {
        SerialDescriptor serialDescriptor = descriptor;
        s51 input = reader.s(serialDescriptor);
        boolean shouldDecode = true;
        // Each decoded field sets its bit in the mask.
        int bit = 0;
        boolean tempIsActive = false;
        String tempCode = null;
        String tempTitle = null;
        String tempTypeKey = null;
        while (shouldDecode) {
            int index = input.g(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    tempCode = input.l(serialDescriptor, 0);
                    // Input with only title and isActive gives a mask of 2 | 8 = 10, and code and
                    // typeKey stay null.
                    bit |= 1;
                } else if (index == 1) {
                    tempTitle = input.l(serialDescriptor, 1);
                    bit |= 2;
                } else if (index == 2) {
                    tempTypeKey = input.l(serialDescriptor, 2);
                    bit |= 4;
                } else if (index == 3) {
                    tempIsActive = input.x(serialDescriptor, 3);
                    bit |= 8;
                } else {
                    // Any index outside -1 to 3 goes to og2.b; if that returns, c() yields null
                    // instead of a Compact.
                    og2.b(index);
                    return null;
                }
            } else {
                shouldDecode = false;
            }
        }
        input.a(serialDescriptor);
        return new UWAppEvent.Compact(bit, tempCode, tempTitle, tempTypeKey, tempIsActive, null);
    }

    @Override
    public final ItemFormat[] d() {
        uo7 stringSerializer = uo7.a;
        ya0 booleanSerializer = ya0.a;
        return new ItemFormat[]{stringSerializer, stringSerializer, stringSerializer, booleanSerializer};
    }
}
