package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.Predicate;

/**
 * Date parsing and formatting with a pattern; a null locale means the device's.
 */
public final class DateUtils {
    // Parses in the device's time zone
    public static Date parseDate(String text, String pattern, Locale locale) throws ParseException {
        return new SimpleDateFormat(pattern, locale == null ? Locale.getDefault() : locale).parse(text);
    }

    public static String formatDate(Date date, String pattern, Locale locale, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale == null ? Locale.getDefault() : locale);
        if (timeZone != null) {
            format.setTimeZone(timeZone);
        }
        return format.format(date);
    }

    /** The position of the first item that matches, or -1. */
    public static <T> int indexOf(List<T> list, Predicate<T> predicate) {
        for (int i = 0; i < list.size(); i++) {
            if (predicate.test(list.get(i))) {
                return i;
            }
        }
        return -1;
    }
}
