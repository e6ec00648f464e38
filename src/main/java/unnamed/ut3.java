package unnamed;

/**
 * Comparison helpers of the obfuscated files.
 */
public final class ut3 {
    // Null-safe equality
    public static boolean i(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
