/*
 * Finds FileOutputStream's private channel field once, at class load, and keeps its Unsafe offset.
 * The offset is -1 when Unsafe use is off or when the class or field lookup fails.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract class ReflectionHelper {
    /**
     * get returns null on each thread until that thread sets a buffer.
     */
    public static final ThreadLocal<byte[]> threadBuffer = new ThreadLocal<>();
    public static final Class<?> fileOutputStreamClass;
    public static final long channelOffset;
    static {
        Class<?> fosClass = null;
        try {
            fosClass = Class.forName("java.io.FileOutputStream");
        } catch (ClassNotFoundException ex) {
            /* ignored, handled below*/
        }
        fileOutputStreamClass = fosClass;

        long co = -1;
        if (fileOutputStreamClass != null) {
            try {
                if (ReflectionConfig.useUnsafe) {
                    Field channelField = fileOutputStreamClass.getDeclaredField("channel");
                    co = ReflectionConfig.unsafe.objectFieldOffset(channelField);
                }
            } catch (Throwable ex) {
                /*
                 * In case the private 'channel' field doesn't exist, the offset stays -1.
                 */
            }
        }
        channelOffset = co;
    }
}
