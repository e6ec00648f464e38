package unnamed;

import kotlin.text.CharsKt;

/**
 * Kotlin's radix check for number-to-text conversions.
 */
public final class Bytes {
    /** Returns the radix, or throws IllegalArgumentException when it is not 2 to 36. */
    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
