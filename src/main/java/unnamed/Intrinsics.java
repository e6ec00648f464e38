/*
 * Static forwarders that let Java code reach the Kotlin runtime's lateinit error and its
 * null-tolerant equality.
 */
package unnamed;

/** Kotlin's checks for lateinit properties read before they were set (kotlin.jvm.internal.Intrinsics). */
public final class Intrinsics {
    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Two nulls are equal and a null is not equal to a non-null; otherwise first.equals(second)
     * decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
