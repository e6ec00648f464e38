/*
 * Decodes and encodes UWAppEvent.AppData.Background, which holds three string elements named 2x,
 * 3x and android, kept in the locals regular, highres and android. c() reads indexes until -1, ORs
 * one mask bit per index read, and builds the Background from the mask and the three strings. b()
 * delegates writing to Background.write$Self$uwcore_ktx.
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
import unnamed.LazySerializer;

public final class BackgroundSerializer implements d43 {
    public static final BackgroundSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        BackgroundSerializer backgroundSerializer = new BackgroundSerializer();
        instance = backgroundSerializer;
        // There are three elements, so indexes run from 0 to 2, and none of the k calls passes
        // true.
        f66 serialDescriptor = new f66("com.syvinor.uwcore.ktx.objects.UWAppEvent.AppData.Background", backgroundSerializer, 3);
        serialDescriptor.k("2x", false);
        serialDescriptor.k("3x", false);
        serialDescriptor.k("android", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public final Object c(lo1 decoder) {
        s51 composite = decoder.s(descriptor);
        LazySerializer[] childSerializers = UWAppEvent.AppData.Background.$childSerializers;
        int readingComplete = 1;
        // One bit per element that was present in the input
        int mask = 0;
        String regular = null;
        String highres = null;
        String android = null;
        while (readingComplete != 0) {
            int index = composite.g(descriptor);
            // Nested ifs stand in for a switch: -1 ends the loop, 0, 1 and 2 fill regular, highres
            // and android, and any other index goes to og2.b and returns null.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            og2.b(index);
                            return null;
                        }
                        LazySerializer androidSerializer = childSerializers[2];
                        // Each string is read with composite.w, with its current value passed back
                        // in; reading only 2x and android gives mask 1 | 4 = 5.
                        android =
                                (String) composite.w(descriptor, 2, (ItemFormat) androidSerializer.getValue(), android);
                        mask |= 4;
                    } else {
                        LazySerializer highresSerializer = childSerializers[1];
                        highres =
                                (String) composite.w(descriptor, 1, (ItemFormat) highresSerializer.getValue(), highres);
                        mask |= 2;
                    }
                } else {
                    LazySerializer regularSerializer = childSerializers[0];
                    regular =
                            (String) composite.w(descriptor, 0, (ItemFormat) regularSerializer.getValue(), regular);
                    mask |= 1;
                }
            } else {
                readingComplete = 0;
            }
        }
        composite.a(descriptor);
        // Unread elements stay null with their bit clear; the mask is 7 when all three were read.
        return new UWAppEvent.AppData.Background(mask, regular, highres, android, null);
    }

    @Override
    public final void b(mo7 encoder, Object value) {
        UWAppEvent.AppData.Background background = (UWAppEvent.AppData.Background) value;
        u51 c = encoder.d(descriptor);
        UWAppEvent.AppData.Background.write$Self$uwcore_ktx(background, c, descriptor);
        c.a(descriptor);
    }

    /**
     * All three slots are wrapped in ag1.C, matching the three composite.w reads in c().
     */
    @Override
    public final ItemFormat[] d() {
        LazySerializer[] childSerializers = UWAppEvent.AppData.Background.$childSerializers;
        return new ItemFormat[]{
                ag1.C((ItemFormat) childSerializers[0].getValue()),
                ag1.C((ItemFormat) childSerializers[1].getValue()),
                ag1.C((ItemFormat) childSerializers[2].getValue())
        };
    }
}
