/*
 * Converts UWAppEvent.Keyword values, which have a single keyword field, to and from the shared
 * descriptor. c() loops until index -1, reading index 0 with l and setting bit 1, so the mask
 * handed to the Keyword constructor is 0 or 1. b() rejects null and delegates the writing to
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
import unnamed.uo7;

public final class KeywordSerializer implements d43 {
    /**
     * Declared before the static block so that INSTANCE is set when the descriptor is built.
     */
    public static final KeywordSerializer INSTANCE = new KeywordSerializer();
    private static final SerialDescriptor descriptor;

    static {
        f66 serialDescriptor = new f66("com.syvinor.uwcore.ktx.objects.UWAppEvent.Keyword", INSTANCE, 1);
        serialDescriptor.k("keyword", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public final void b(mo7 encoder, Object value) {
        UWAppEvent.Keyword keyword = (UWAppEvent.Keyword) value;
        // getClass() throws NullPointerException for a null value before anything is written.
        keyword.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        u51 output = encoder.d(serialDescriptor);
        UWAppEvent.Keyword.write$Self$uwcore_ktx(keyword, output, serialDescriptor);
        output.a(serialDescriptor);
    }

    @Override
    public final Object c(lo1 reader) {
        SerialDescriptor serialDescriptor = descriptor;
        s51 input = reader.s(serialDescriptor);
        boolean shouldDecode = true;
        String tempKeyword = null;
        // Each decoded field sets its bit in the mask.
        int bit = 0;
        while (shouldDecode) {
            int index = input.g(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    tempKeyword = input.l(serialDescriptor, 0);
                    bit |= 1;
                } else {
                    // Any index other than -1 and 0 goes to og2.b; if that returns, c() gives
                    // null.
                    og2.b(index);
                    return null;
                }
            } else {
                shouldDecode = false;
            }
        }
        input.a(serialDescriptor);
        return new UWAppEvent.Keyword(bit, tempKeyword, null);
    }

    @Override
    public final ItemFormat[] d() {
        // One entry, matching the single field at index 0.
        return new ItemFormat[]{uo7.a};
    }
}
