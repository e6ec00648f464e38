package unnamed;

/** Kotlin's checks for lateinit properties read before they were set. */
public final class Intrinsics {
    public static void throwUninitialized(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
