/*
 * Answers substring and blank checks on char sequences; when ignoring case, contains lowercases
 * both sides first.
 */
package unnamed;

import java.util.Locale;

/**
 * Kotlin's CharSequence.contains(other, ignoreCase) and isBlank under the name the files use.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        // Either side being null gives false instead of throwing.
        if (text == null || other == null) {
            return false;
        }
        if (ignoreCase) {
            // Locale.ROOT keeps the lowering the same whatever the device's language.
            return text.toString().toLowerCase(Locale.ROOT).contains(other.toString().toLowerCase(Locale.ROOT));
        }
        return text.toString().contains(other);
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
