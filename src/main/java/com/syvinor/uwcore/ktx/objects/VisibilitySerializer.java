/*
 * Converts UWAppEvent.Visibility values, seven boolean flags, to and from the shared descriptor.
 * c() switches on the index, reads each flag with x until -1, and builds the Visibility with a
 * seven-bit presence mask. d() lists ya0.a seven times in the same order. b() rejects null and
 * delegates the writing to write$Self$uwcore_ktx.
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
import unnamed.ya0;

public final class VisibilitySerializer implements d43 {
    /**
     * Must stay above the static block so that INSTANCE is non-null when it is passed to f66.
     */
    public static final VisibilitySerializer INSTANCE = new VisibilitySerializer();
    private static final SerialDescriptor descriptor;

    static {
        f66 serialDescriptor = new f66("com.syvinor.uwcore.ktx.objects.UWAppEvent.Visibility", INSTANCE, 7);
        // The flag at index n here sets bit 1 << n in c(), so updates is 1 and news is 64; adding
        // a flag means extending the names, the switch and d() together.
        serialDescriptor.k("updates", false);
        serialDescriptor.k("events", false);
        serialDescriptor.k("overlay", false);
        serialDescriptor.k("home_event", false);
        serialDescriptor.k("points", false);
        serialDescriptor.k("app", false);
        serialDescriptor.k("news", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public final void b(mo7 encoder, Object value) {
        UWAppEvent.Visibility visibility = (UWAppEvent.Visibility) value;
        visibility.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        u51 output = encoder.d(serialDescriptor);
        UWAppEvent.Visibility.write$Self$uwcore_ktx(visibility, output, serialDescriptor);
        output.a(serialDescriptor);
    }

    @Override
    public final Object c(lo1 reader) {
        SerialDescriptor serialDescriptor = descriptor;
        s51 input = reader.s(serialDescriptor);
        boolean shouldDecode = true;
        // Each decoded field sets its bit in the mask.
        int bit = 0;
        // A flag absent from the input stays false, so only the mask separates an absent flag from
        // one that was read as false.
        boolean tempUpdates = false;
        boolean tempEvents = false;
        boolean tempOverlay = false;
        boolean tempHomeEvent = false;
        boolean tempPoints = false;
        boolean tempApp = false;
        boolean tempNews = false;
        while (shouldDecode) {
            int index = input.g(serialDescriptor);
            switch (index) {
                case -1:
                    shouldDecode = false;
                    break;
                case 0:
                    tempUpdates = input.x(serialDescriptor, 0);
                    bit |= 1;
                    break;
                case 1:
                    tempEvents = input.x(serialDescriptor, 1);
                    bit |= 2;
                    break;
                case 2:
                    tempOverlay = input.x(serialDescriptor, 2);
                    bit |= 4;
                    break;
                case 3:
                    tempHomeEvent = input.x(serialDescriptor, 3);
                    bit |= 8;
                    break;
                case 4:
                    tempPoints = input.x(serialDescriptor, 4);
                    bit |= 16;
                    break;
                case 5:
                    tempApp = input.x(serialDescriptor, 5);
                    bit |= 32;
                    break;
                case 6:
                    tempNews = input.x(serialDescriptor, 6);
                    // Input with only events and news gives 2 | 64 = 66; all seven flags give 127.
                    bit |= 64;
                    break;
                default:
                    // An index outside -1 to 6 goes to og2.b; if that returns, c() yields null.
                    og2.b(index);
                    return null;
            }
        }
        input.a(serialDescriptor);
        return new UWAppEvent.Visibility(bit, tempUpdates, tempEvents, tempOverlay, tempHomeEvent, tempPoints, tempApp, tempNews, null);
    }

    @Override
    public final ItemFormat[] d() {
        ya0 booleanSerializer = ya0.a;
        return new ItemFormat[]{booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer};
    }
}
