/*
 * A kotlinx.serialization serializer for an xb6 record holding an int pid and a string uuid.
 * Encoding opens one composite structure and writes pid at index 0, then uuid at index 1. Decoding
 * accepts the indices in whatever order the decoder reports them until it returns -1. It records
 * each field it sees in a bit mask that is handed to the xb6 constructor with the values.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ProcessDataSerializer implements d43 {
    public static final ProcessDataSerializer INSTANCE = new ProcessDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element names pid and uuid sit at positions 0 and 1, and b, c and d use those same
        // indices.
        f66 pluginDescriptor = new f66("com.google.firebase.sessions.ProcessData", INSTANCE, 2);
        pluginDescriptor.k("pid", false);
        pluginDescriptor.k("uuid", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public final void b(mo7 encoder, Object obj) {
        xb6 value = (xb6) obj;
        SerialDescriptor serialDescriptor = descriptor;
        u51 composite = encoder.d(serialDescriptor);
        mo7 compositeEncoder = (mo7) composite;
        compositeEncoder.o(0, value.a, serialDescriptor);
        compositeEncoder.w(serialDescriptor, 1, value.b);
        composite.a(serialDescriptor);
    }

    @Override
    public final Object c(lo1 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        s51 composite = decoder.s(serialDescriptor);
        boolean reading = true;
        int seenMask = 0;
        int pid = 0;
        String uuid = null;
        while (reading) {
            int index = composite.g(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                pid = composite.q(serialDescriptor, 0);
                // Example: input holding only pid leaves seenMask at 1, only uuid gives 2, and
                // both give 3.
                seenMask |= 1;
            } else {
                if (index != 1) {
                    // An index other than -1, 0 or 1 is passed to og2.b, and if that returns, c
                    // yields null.
                    og2.b(index);
                    return null;
                }
                uuid = composite.l(serialDescriptor, 1);
                seenMask |= 2;
            }
        }
        composite.a(serialDescriptor);
        return new xb6(seenMask, pid, uuid);
    }

    @Override
    public final ItemFormat[] d() {
        // The element formats are listed in index order, the int format for pid and then the
        // string format for uuid.
        return new ItemFormat[]{or3.a, uo7.a};
    }
}
