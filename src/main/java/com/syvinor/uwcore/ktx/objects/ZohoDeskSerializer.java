/*
 * Converts UWAppEvent.ZohoDesk values, which hold one nested Mobile object, to and from the shared
 * descriptor. c() reads index 0 with p, using MobileSerializer.INSTANCE as the element serializer,
 * and builds the ZohoDesk with a mask of 0 or 1. b() rejects null and delegates the writing to
 * write$Self$uwcore_ktx.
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

public final class ZohoDeskSerializer implements d43 {
    /**
     * Must stay above the static block so that INSTANCE is set when it is passed to f66.
     */
    public static final ZohoDeskSerializer INSTANCE = new ZohoDeskSerializer();
    private static final SerialDescriptor descriptor;

    static {
        f66 serialDescriptor = new f66("com.syvinor.uwcore.ktx.objects.UWAppEvent.ZohoDesk", INSTANCE, 1);
        serialDescriptor.k("mobile", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public final void b(mo7 encoder, Object value) {
        UWAppEvent.ZohoDesk zohoDesk = (UWAppEvent.ZohoDesk) value;
        zohoDesk.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        u51 output = encoder.d(serialDescriptor);
        UWAppEvent.ZohoDesk.write$Self$uwcore_ktx(zohoDesk, output, serialDescriptor);
        output.a(serialDescriptor);
    }

    @Override
    public final Object c(lo1 reader) {
        SerialDescriptor serialDescriptor = descriptor;
        s51 input = reader.s(serialDescriptor);
        boolean shouldDecode = true;
        // Each decoded field sets its bit in the mask.
        int bit = 0;
        // Stays null when the mobile field is absent, and the mask then stays 0.
        UWAppEvent.ZohoDesk.Mobile tempMobile = null;
        while (shouldDecode) {
            int index = input.g(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    // The current tempMobile, which is null on the first read, is passed as the
                    // last argument.
                    tempMobile = (UWAppEvent.ZohoDesk.Mobile) input.p(serialDescriptor, 0, MobileSerializer.INSTANCE, tempMobile);
                    bit |= 1;
                } else {
                    og2.b(index);
                    return null;
                }
            } else {
                shouldDecode = false;
            }
        }
        input.a(serialDescriptor);
        return new UWAppEvent.ZohoDesk(bit, tempMobile, null);
    }

    @Override
    public final ItemFormat[] d() {
        MobileSerializer mobileSerializer = MobileSerializer.INSTANCE;
        // The single entry matches the serializer that c() uses for index 0.
        return new ItemFormat[]{mobileSerializer};
    }
}
