/*
 * Converts UWAppEvent.ZohoDesk.Mobile values, with org_id, app_id and data_center fields, to and
 * from the shared descriptor. It is also the element serializer for the mobile field in
 * ZohoDeskSerializer. c() reads all three fields with l until index -1 and builds a Mobile with a
 * presence mask. b() rejects null and hands the writing to write$Self$uwcore_ktx.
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

public final class MobileSerializer implements d43 {
    /**
     * Must stay above the static block so that INSTANCE is set when it is passed to f66.
     */
    public static final MobileSerializer INSTANCE = new MobileSerializer();
    private static final SerialDescriptor descriptor;

    static {
        f66 serialDescriptor = new f66("com.syvinor.uwcore.ktx.objects.UWAppEvent.ZohoDesk.Mobile", INSTANCE, 3);
        serialDescriptor.k("org_id", false);
        serialDescriptor.k("app_id", false);
        // Keys use underscores and map, in this order, to indices 0 to 2 in c() and d().
        serialDescriptor.k("data_center", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public final void b(mo7 encoder, Object value) {
        UWAppEvent.ZohoDesk.Mobile mobile = (UWAppEvent.ZohoDesk.Mobile) value;
        mobile.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        u51 output = encoder.d(serialDescriptor);
        UWAppEvent.ZohoDesk.Mobile.write$Self$uwcore_ktx(mobile, output, serialDescriptor);
        output.a(serialDescriptor);
    }

    @Override
    public final Object c(lo1 reader) {
        SerialDescriptor serialDescriptor = descriptor;
        s51 input = reader.s(serialDescriptor);
        boolean shouldDecode = true;
        String tempOrgId = null;
        String tempAppId = null;
        String tempDataCenter = null;
        // Each decoded field sets its bit in the mask.
        int bit = 0;
        while (shouldDecode) {
            int index = input.g(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    tempOrgId = input.l(serialDescriptor, 0);
                    bit |= 1;
                } else if (index == 1) {
                    tempAppId = input.l(serialDescriptor, 1);
                    bit |= 2;
                } else if (index == 2) {
                    tempDataCenter = input.l(serialDescriptor, 2);
                    // Input with all three fields present gives 1 | 2 | 4 = 7.
                    bit |= 4;
                } else {
                    // Indices other than -1 to 2 go to og2.b; if that returns, c() yields null.
                    og2.b(index);
                    return null;
                }
            } else {
                shouldDecode = false;
            }
        }
        input.a(serialDescriptor);
        return new UWAppEvent.ZohoDesk.Mobile(bit, tempOrgId, tempAppId, tempDataCenter, null);
    }

    @Override
    public final ItemFormat[] d() {
        uo7 stringSerializer = uo7.a;
        return new ItemFormat[]{stringSerializer, stringSerializer, stringSerializer};
    }
}
