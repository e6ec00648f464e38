/*
 * Converts UWAppEvent.AppData.Language values, with code, label and url fields, to and from the
 * shared descriptor. c() reads all three fields with l, stops at index -1, and passes a presence
 * mask to the Language constructor. d() lists uo7.a three times to match. b() rejects null and
 * leaves the field writing to write$Self$uwcore_ktx between the encoder and output calls.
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

public final class LanguageSerializer implements d43 {
    /**
     * Must stay above the static block, because static initializers run in source order.
     */
    public static final LanguageSerializer INSTANCE = new LanguageSerializer();
    private static final SerialDescriptor descriptor;

    static {
        f66 serialDescriptor = new f66("com.syvinor.uwcore.ktx.objects.UWAppEvent.AppData.Language", INSTANCE, 3);
        serialDescriptor.k("code", false);
        serialDescriptor.k("label", false);
        serialDescriptor.k("url", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public final void b(mo7 encoder, Object value) {
        UWAppEvent.AppData.Language language = (UWAppEvent.AppData.Language) value;
        language.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        u51 output = encoder.d(serialDescriptor);
        UWAppEvent.AppData.Language.write$Self$uwcore_ktx(language, output, serialDescriptor);
        output.a(serialDescriptor);
    }

    @Override
    public final Object c(lo1 reader) {
        SerialDescriptor serialDescriptor = descriptor;
        s51 input = reader.s(serialDescriptor);
        boolean shouldDecode = true;
        String tempCode = null;
        String tempLabel = null;
        String tempUrl = null;
        // Each decoded field sets its bit in the mask.
        int bit = 0;
        while (shouldDecode) {
            int index = input.g(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    tempCode = input.l(serialDescriptor, 0);
                    bit |= 1;
                } else if (index == 1) {
                    tempLabel = input.l(serialDescriptor, 1);
                    bit |= 2;
                } else if (index == 2) {
                    tempUrl = input.l(serialDescriptor, 2);
                    // Input with code and url but no label gives 1 | 4 = 5, and the label stays
                    // null.
                    bit |= 4;
                } else {
                    og2.b(index);
                    return null;
                }
            } else {
                shouldDecode = false;
            }
        }
        // Reached only after the loop ends at -1; an unknown index returns earlier without this
        // call.
        input.a(serialDescriptor);
        return new UWAppEvent.AppData.Language(bit, tempCode, tempLabel, tempUrl, null);
    }

    @Override
    public final ItemFormat[] d() {
        uo7 stringSerializer = uo7.a;
        return new ItemFormat[]{stringSerializer, stringSerializer, stringSerializer};
    }
}
