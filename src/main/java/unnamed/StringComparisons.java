package unnamed;

/**
 * Kotlin's string comparison ignoring case (StringsKt.equals(a, b, true)) under the name the
 * files use: two nulls are equal, a null and a string are not.
 */
public final class StringComparisons {
    private StringComparisons() {
    }

    public static boolean A0(String first, String second) {
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }
}
