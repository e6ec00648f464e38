package a3;

import w7.EnumEntriesList;

/**
 * Builds an enum's entries list.
 */
public final class EnumEntriesKt {
    public static <E extends Enum<E>> EnumEntriesList<E> n(E[] entries) {
        return new EnumEntriesList<>(entries);
    }
}
