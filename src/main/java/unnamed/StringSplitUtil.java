package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Splits text on any of the given delimiters, keeping empty parts.
 */
public final class StringSplitUtil {

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
