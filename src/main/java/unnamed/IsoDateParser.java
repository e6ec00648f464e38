package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the obfuscated files.
 */
public final class IsoDateParser {
    private static final String[] ISO_PATTERNS = {"yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mmXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"};

    // Parses an ISO 8601 date-time with offset (2023-07-21T14:00:00+02:00); null when it is not one
    public static Date w(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : ISO_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            try {
                return format.parse(text);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }
}
