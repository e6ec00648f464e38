package unnamed;

import kotlin.text.StringsKt;

/**
 * Parses numbers without throwing.
 */
public final class NumberParsing {

    /** The decimal integer the text holds, or null when it holds none. */
    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
