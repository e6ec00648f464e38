package unnamed;

import kotlin.jvm.internal.Intrinsics;

// Kotlin's intrinsics under the name the code uses.
public final class KotlinIntrinsics {
    /**
     * Always throws: reading a lateinit property before it was set.
     */
    public static void c(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
