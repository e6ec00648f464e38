package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection helpers (arrayListOf, the index-overflow check) as the obfuscated files call
 * them.
 */
public final class sb0 {
    private sb0() {
    }

    public static <T> ArrayList<T> d(T[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    /** Thrown when an index passes Integer.MAX_VALUE while counting. */
    public static void W() {
        CollectionsKt.throwIndexOverflow();
    }
}
