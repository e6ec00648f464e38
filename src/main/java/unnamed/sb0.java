package unnamed;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection checks under the name the files use.
 */
public final class sb0 {
    private sb0() {
    }

    /** Thrown when an index passes Integer.MAX_VALUE while counting. */
    public static void W() {
        CollectionsKt.throwIndexOverflow();
    }
}
