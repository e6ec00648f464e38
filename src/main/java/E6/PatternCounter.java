package E6;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PatternCounter {
    /** How often pattern occurs in text, without overlaps. */
    public static int count(Pattern pattern, String text) {
        Matcher matcher = pattern.matcher(text);
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        return count;
    }
}
