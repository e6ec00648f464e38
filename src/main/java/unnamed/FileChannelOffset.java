/*
 * Computes the field offset of FileOutputStream's channel field through UnsafeAccess, once at
 * class load, and also holds a static ThreadLocal. When the class, Unsafe support or the field
 * lookup is unavailable, the offset is -1.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract class FileChannelOffset {
    public static final ThreadLocal threadState = new ThreadLocal();
    public static final Class fileOutputStreamClass;
    // Offset of FileOutputStream's "channel" field, or -1 when it cannot be resolved.
    public static final long channelFieldOffset;

    static {
        Class streamClass = null;

        try {
            streamClass = Class.forName("java.io.FileOutputStream");
        } catch (ClassNotFoundException ignored) {
        }

        fileOutputStreamClass = streamClass;
        long offset;
        if (fileOutputStreamClass != null) {
            try {
                if (UnsafeAccess.supported) {
                    Field channelField = fileOutputStreamClass.getDeclaredField("channel");
                    offset = UnsafeAccess.accessor.fieldOffset(channelField);
                } else {
                    offset = -1L;
                }
            } catch (Throwable ignored) {
                // Any Throwable from reflection or the offset lookup also yields -1, so a failure
                // here does not abort class initialization.
                offset = -1L;
            }
        } else {
            offset = -1L;
        }

        channelFieldOffset = offset;
    }
}
