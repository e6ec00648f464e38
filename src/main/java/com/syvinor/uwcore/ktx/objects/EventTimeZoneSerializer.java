/*
 * Converts UWAppEvent.EventTimeZone values, made of a name string and an offset string, to and
 * from the shared descriptor. c() reads both fields with l until index -1 and builds the object
 * with a presence mask. b() rejects null and delegates the writing to write$Self$uwcore_ktx.
 * EventDateSerializer reads its timezone field through INSTANCE.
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

public final class EventTimeZoneSerializer implements d43 {
    /**
     * Must stay above the static block so that INSTANCE is non-null when it is passed to f66.
     */
    public static final EventTimeZoneSerializer INSTANCE = new EventTimeZoneSerializer();
    private static final SerialDescriptor descriptor;

    static {
        f66 serialDescriptor = new f66("com.syvinor.uwcore.ktx.objects.UWAppEvent.EventTimeZone", INSTANCE, 2);
        serialDescriptor.k("name", false);
        // EventDayFormatted appends getOffset() directly to a time string, so this text is used
        // exactly as it is stored.
        serialDescriptor.k("offset", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public final void b(mo7 encoder, Object value) {
        UWAppEvent.EventTimeZone eventTimeZone = (UWAppEvent.EventTimeZone) value;
        eventTimeZone.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        u51 output = encoder.d(serialDescriptor);
        UWAppEvent.EventTimeZone.write$Self$uwcore_ktx(eventTimeZone, output, serialDescriptor);
        output.a(serialDescriptor);
    }

    @Override
    public final Object c(lo1 reader) {
        SerialDescriptor serialDescriptor = descriptor;
        s51 input = reader.s(serialDescriptor);
        boolean shouldDecode = true;
        String tempName = null;
        String tempOffset = null;
        // Each decoded field sets its bit in the mask.
        int bit = 0;
        while (shouldDecode) {
            int index = input.g(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    tempName = input.l(serialDescriptor, 0);
                    bit |= 1;
                } else if (index == 1) {
                    tempOffset = input.l(serialDescriptor, 1);
                    // Input with only the offset gives a mask of 2 and a null name.
                    bit |= 2;
                } else {
                    og2.b(index);
                    return null;
                }
            } else {
                shouldDecode = false;
            }
        }
        input.a(serialDescriptor);
        // Reached only after the loop ends at -1; an unknown index returns earlier without this
        // call.
        return new UWAppEvent.EventTimeZone(bit, tempName, tempOffset, null);
    }

    @Override
    public final ItemFormat[] d() {
        uo7 stringSerializer = uo7.a;
        return new ItemFormat[]{stringSerializer, stringSerializer};
    }
}
