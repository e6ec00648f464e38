package unnamed;

/**
 * String helpers of the obfuscated files.
 */
public final class hu1 {
    // Concatenation as Kotlin's String? + Any? does it: a null prints as "null"
    public static String n(String first, Object second) {
        return String.valueOf(first) + second;
    }

    // A data class's hash step: (hash + value's hash) * multiplier
    public static int b(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
