package unnamed;

/**
 * Kotlin's null-safe equality (Intrinsics.areEqual) under the name the files use.
 */
public final class EqualityUtils {
    private EqualityUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
