package a3;

import w7.a_2;

/**
 * Builds an enum's entries list.
 */
public final class f_2 {
    public static <E extends Enum<E>> a_2<E> n(E[] entries) {
        return new a_2<>(entries);
    }
}
