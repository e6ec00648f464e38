/*
 * Converts UWAppEvent.EventDay values, which hold date, start_time and end_time text, to and from
 * the shared descriptor. b() rejects null and passes the value to write$Self$uwcore_ktx. c() reads
 * fields by index until -1 and builds the EventDay with a presence mask. Every field is read
 * through w with uo7.a in c() and listed as ag1.C(uo7.a) in d(), unlike the Compact and Language
 * serializers, which read their text with l.
 */
package com.syvinor.uwcore.ktx.objects;

import kotlinx.serialization.descriptors.SerialDescriptor;

import unnamed.ItemFormat;
import unnamed.ag1;
import unnamed.d43;
import unnamed.f66;
import unnamed.lo1;
import unnamed.mo7;
import unnamed.og2;
import unnamed.s51;
import unnamed.u51;
import unnamed.uo7;

public final class EventDaySerializer implements d43 {
    public static final EventDaySerializer INSTANCE = new EventDaySerializer();
    private static final SerialDescriptor descriptor;

    static {
        f66 serialDescriptor = new f66("com.syvinor.uwcore.ktx.objects.UWAppEvent.EventDay", INSTANCE, 3);
        serialDescriptor.k("date", false);
        // Keys use underscores; indices 1 and 2 in c() map to start_time and end_time in this
        // order.
        serialDescriptor.k("start_time", false);
        serialDescriptor.k("end_time", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public final void b(mo7 encoder, Object value) {
        UWAppEvent.EventDay eventDay = (UWAppEvent.EventDay) value;
        eventDay.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        u51 output = encoder.d(serialDescriptor);
        UWAppEvent.EventDay.write$Self$uwcore_ktx(eventDay, output, serialDescriptor);
        output.a(serialDescriptor);
    }

    @Override
    public final Object c(lo1 reader) {
        SerialDescriptor serialDescriptor = descriptor;
        s51 input = reader.s(serialDescriptor);
        boolean shouldDecode = true;
        String tempDate = null;
        String tempStartTime = null;
        String tempEndTime = null;
        // Each decoded field sets its bit in the mask.
        int bit = 0;
        while (shouldDecode) {
            int index = input.g(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    // The current value goes in as the last argument; it is null unless the same
                    // index already appeared earlier in the input.
                    tempDate = (String) input.w(serialDescriptor, 0, uo7.a, tempDate);
                    bit |= 1;
                } else if (index == 1) {
                    tempStartTime = (String) input.w(serialDescriptor, 1, uo7.a, tempStartTime);
                    bit |= 2;
                } else if (index == 2) {
                    tempEndTime = (String) input.w(serialDescriptor, 2, uo7.a, tempEndTime);
                    // A missing date with both times present gives 2 | 4 = 6 and a null date.
                    bit |= 4;
                } else {
                    // Indices other than -1 to 2 go to og2.b; if that returns, the result is null.
                    og2.b(index);
                    return null;
                }
            } else {
                shouldDecode = false;
            }
        }
        input.a(serialDescriptor);
        return new UWAppEvent.EventDay(bit, tempDate, tempStartTime, tempEndTime, null);
    }

    @Override
    public final ItemFormat[] d() {
        uo7 stringSerializer = uo7.a;
        return new ItemFormat[]{ag1.C(stringSerializer), ag1.C(stringSerializer), ag1.C(stringSerializer)};
    }
}
