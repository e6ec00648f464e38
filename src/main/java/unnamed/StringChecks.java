package unnamed;

/**
 * String helpers of the obfuscated files.
 */
public final class StringChecks {
    // True when the text is empty or only whitespace
    public static boolean T0(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
