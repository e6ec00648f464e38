package unnamed;

import java.util.regex.Pattern;

public final class FloatStrings {
    private static final Pattern FLOAT = Pattern.compile("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");

    /** Whether the text is a plain decimal number, such as "18", "-2.5" or "1e3". */
    public static boolean isFloat(String text) {
        return FLOAT.matcher(text.trim()).matches();
    }

    private FloatStrings() {
    }
}
