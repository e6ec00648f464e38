/*
 * Converts UWAppEvent.EventDate values, with fields timezone, label and days, to and from the
 * shared descriptor built in the static block. b() checks that the value is non-null and passes it
 * to write$Self$uwcore_ktx. c() reads fields by index until -1, builds a presence mask, and then
 * calls the EventDate constructor. The same element serializers appear in both c() and d():
 * EventTimeZoneSerializer for the timezone, entry 1 of EventDate.$childSerializers for the label,
 * and ek2.a for the days.
 */
package com.syvinor.uwcore.ktx.objects;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

import unnamed.ItemFormat;
import unnamed.ag1;
import unnamed.d43;
import unnamed.ek2;
import unnamed.f66;
import unnamed.lo1;
import unnamed.mo7;
import unnamed.og2;
import unnamed.s51;
import unnamed.u51;
import unnamed.LazySerializer;

public final class EventDateSerializer implements d43 {
    /**
     * Declared before the static block so that INSTANCE is already set when it is passed to f66
     * there.
     */
    public static final EventDateSerializer INSTANCE = new EventDateSerializer();
    private static final SerialDescriptor descriptor;

    static {
        f66 serialDescriptor = new f66("com.syvinor.uwcore.ktx.objects.UWAppEvent.EventDate", INSTANCE, 3);
        serialDescriptor.k("timezone", false);
        serialDescriptor.k("label", false);
        serialDescriptor.k("days", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public final void b(mo7 encoder, Object value) {
        UWAppEvent.EventDate eventDate = (UWAppEvent.EventDate) value;
        // getClass() throws NullPointerException for a null value before anything is written.
        eventDate.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        u51 output = encoder.d(serialDescriptor);
        UWAppEvent.EventDate.write$Self$uwcore_ktx(eventDate, output, serialDescriptor);
        output.a(serialDescriptor);
    }

    @Override
    public final Object c(lo1 reader) {
        // The array is read once per call, but entry 1 is resolved through getValue each time the
        // label field appears.
        LazySerializer[] $childSerializers = UWAppEvent.EventDate.$childSerializers;
        SerialDescriptor serialDescriptor = descriptor;
        s51 input = reader.s(serialDescriptor);
        boolean shouldDecode = true;
        String tempLabel = null;
        List tempDays = null;
        UWAppEvent.EventTimeZone tempTimezone = null;
        // Each decoded field sets its bit in the mask.
        int bit = 0;
        while (shouldDecode) {
            int index = input.g(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    // Timezone is read with p and the bare EventTimeZoneSerializer, while label
                    // and days use w. d() mirrors this by passing only those two through ag1.C, so
                    // keep the pairing in step when changing a field.
                    tempTimezone = (UWAppEvent.EventTimeZone) input.p(serialDescriptor, 0, EventTimeZoneSerializer.INSTANCE, tempTimezone);
                    bit |= 1;
                } else if (index == 1) {
                    tempLabel = (String) input.w(serialDescriptor, 1, (ItemFormat) $childSerializers[1].getValue(), tempLabel);
                    bit |= 2;
                } else if (index == 2) {
                    tempDays = (List) input.w(serialDescriptor, 2, ek2.a, tempDays);
                    // Input holding timezone and days but no label gives 1 | 4 = 5, and the label
                    // stays null.
                    bit |= 4;
                } else {
                    og2.b(index);
                    return null;
                }
            } else {
                shouldDecode = false;
            }
        }
        input.a(serialDescriptor);
        return new UWAppEvent.EventDate(bit, tempTimezone, tempLabel, tempDays, null);
    }

    @Override
    public final ItemFormat[] d() {
        LazySerializer[] $childSerializers = UWAppEvent.EventDate.$childSerializers;
        ItemFormat timezoneSerializer = EventTimeZoneSerializer.INSTANCE;
        ItemFormat labelSerializer = ag1.C((ItemFormat) $childSerializers[1].getValue());
        ItemFormat daysSerializer = ag1.C(ek2.a);
        return new ItemFormat[]{timezoneSerializer, labelSerializer, daysSerializer};
    }
}
