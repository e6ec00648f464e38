package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's error for a lateinit property read before it was set (kotlin.jvm.internal.Intrinsics). */
public final class LateinitErrors {

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedPropertyAccess(String propertyName) {
        throwUninitialized(propertyName);
    }
}
