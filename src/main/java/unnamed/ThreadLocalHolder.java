package unnamed;

import android.util.TypedValue;

/**
 * A TypedValue per thread for resource look-ups.
 */
public final class ThreadLocalHolder {
    public static final ThreadLocal<TypedValue> threadLocal = new ThreadLocal<>();
}
