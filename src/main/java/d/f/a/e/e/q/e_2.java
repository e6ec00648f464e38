package d.f.a.e.e.q;

import android.graphics.Color;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.IntFunction;
import java.util.function.Predicate;

/**
 * Date, colour and collection helpers of the line-up screens.
 */
public final class e_2 {

    /** Parses a date with a SimpleDateFormat pattern (default locale when null). */
    public static Date B(String text, String pattern, Locale locale) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale != null ? locale : Locale.getDefault());
        return format.parse(text);
    }

    /**
     * Parses a date-time with a java.time pattern; a pattern with a zone id (VV) is read in that
     * zone, any other in the given time zone (the device's when null).
     */
    public static Date C(String text, String pattern, TimeZone timeZone) {
        try {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern, Locale.US);
            if (pattern.contains("VV")) {
                return Date.from(ZonedDateTime.parse(text, formatter).toInstant());
            }
            ZoneId zone = timeZone != null ? timeZone.toZoneId() : ZoneId.systemDefault();
            return Date.from(LocalDateTime.parse(text, formatter).atZone(zone).toInstant());
        } catch (DateTimeParseException e) {
            throw new k.b.a.v.DateTimeParseException(e.getMessage(), e);
        }
    }

    /** Formats a date with a pattern in the given time zone (the device's when null). */
    public static String a1(Date date, String pattern, TimeZone timeZone) {
        return d1(date, pattern, Locale.getDefault(), timeZone);
    }

    public static String d1(Date date, String pattern, Locale locale, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale != null ? locale : Locale.getDefault());
        if (timeZone != null) {
            format.setTimeZone(timeZone);
        }
        return format.format(date);
    }

    /** The date in a DateFormat style (3 is SHORT). */
    public static String Z0(Date date, int style, TimeZone timeZone) {
        DateFormat format = DateFormat.getDateInstance(style);
        if (timeZone != null) {
            format.setTimeZone(timeZone);
        }
        return format.format(date);
    }

    /** The date and time in DateFormat styles (2 is MEDIUM, 3 is SHORT). */
    public static String b1(Date date, int dateStyle, int timeStyle, Locale locale, TimeZone timeZone) {
        DateFormat format = DateFormat.getDateTimeInstance(dateStyle, timeStyle, locale != null ? locale : Locale.getDefault());
        if (timeZone != null) {
            format.setTimeZone(timeZone);
        }
        return format.format(date);
    }

    /** The time of day in a DateFormat style (3 is SHORT). */
    public static String e1(Date date, int style, Locale locale, TimeZone timeZone) {
        DateFormat format = DateFormat.getTimeInstance(style, locale != null ? locale : Locale.getDefault());
        if (timeZone != null) {
            format.setTimeZone(timeZone);
        }
        return format.format(date);
    }

    /** The colour with its red, green and blue scaled by factor (below 1 darker), alpha kept. */
    public static int t(int color, float factor) {
        int red = Math.min(255, Math.round(Color.red(color) * factor));
        int green = Math.min(255, Math.round(Color.green(color) * factor));
        int blue = Math.min(255, Math.round(Color.blue(color) * factor));
        return Color.argb(Color.alpha(color), red, green, blue);
    }

    /** A copy of a list (as a LinkedList) or of a map of lists (as a LinkedHashMap). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object r(Object value) {
        if (value instanceof Map) {
            LinkedHashMap copy = new LinkedHashMap();
            for (Map.Entry entry : ((Map<?, ?>) value).entrySet()) {
                copy.put(entry.getKey(), entry.getValue() instanceof List ? new LinkedList((List) entry.getValue()) : entry.getValue());
            }
            return copy;
        }
        if (value instanceof List) {
            return new LinkedList((List) value);
        }
        return value;
    }

    /**
     * Groups the items in order under the first keyLength characters (upper case) of their key;
     * items without a key are left out.
     */
    public static <T> LinkedHashMap<String, List<T>> o0(List<T> items, IntFunction<String> key, int keyLength) {
        LinkedHashMap<String, List<T>> groups = new LinkedHashMap<>();
        for (int i = 0; i < items.size(); i++) {
            String name = key.apply(i);
            if (name == null || name.isEmpty()) {
                continue;
            }
            String group = name.substring(0, Math.min(keyLength, name.length())).toUpperCase(Locale.getDefault());
            List<T> list = groups.get(group);
            if (list == null) {
                list = new LinkedList<>();
                groups.put(group, list);
            }
            list.add(items.get(i));
        }
        return groups;
    }

    /** The index of the first item that matches, or -1. */
    public static <T> int m0(Iterable<T> items, Predicate<? super T> predicate) {
        int index = 0;
        for (T item : items) {
            if (predicate.test(item)) {
                return index;
            }
            index++;
        }
        return -1;
    }
    /** Tints the scroll view's over-scroll glow at both edges with the colour. */
    public static void U0(android.widget.ScrollView scrollView, int color) {
        scrollView.setEdgeEffectColor(color);
    }
    /** The view class's edge-glow fields by side ("start"/"end"), made accessible; null when it has none. */
    public static java.util.HashMap<String, java.lang.reflect.Field> d0(Class<?> viewClass) {
        java.util.HashMap<String, java.lang.reflect.Field> fields = new java.util.HashMap<>();
        for (java.lang.reflect.Field field : viewClass.getDeclaredFields()) {
            if (field.getName().equals("mLeftEdge") || field.getName().equals("mTopGlow")) {
                field.setAccessible(true);
                fields.put("start", field);
            } else if (field.getName().equals("mRightEdge") || field.getName().equals("mBottomGlow")) {
                field.setAccessible(true);
                fields.put("end", field);
            }
        }
        return fields.isEmpty() ? null : fields;
    }

    /** Tints the edge glow that the field holds in the view; nothing when it holds none. */
    public static void T0(java.lang.reflect.Field field, int color, Object view) {
        try {
            Object edge = field.get(view);
            if (edge instanceof android.widget.EdgeEffect) {
                ((android.widget.EdgeEffect) edge).setColor(color);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
    /**
     * The span from one date to a later one in the units given (largest first), counted on the
     * calendar of the time zone (the default one when null); all 0 when to is not after from.
     */
    public static unnamed.DurationParts A(unnamed.DurationUnit[] units, Date from, Date to, TimeZone timeZone) {
        unnamed.DurationParts parts = new unnamed.DurationParts();
        java.util.Calendar start = java.util.Calendar.getInstance(timeZone != null ? timeZone : TimeZone.getDefault());
        start.setTime(from);
        for (unnamed.DurationUnit unit : units) {
            int field = unit == unnamed.DurationUnit.YEARS ? java.util.Calendar.YEAR
                    : unit == unnamed.DurationUnit.MONTHS ? java.util.Calendar.MONTH
                    : unit == unnamed.DurationUnit.DAYS ? java.util.Calendar.DAY_OF_MONTH
                    : unit == unnamed.DurationUnit.HOURS ? java.util.Calendar.HOUR_OF_DAY
                    : unit == unnamed.DurationUnit.MINUTES ? java.util.Calendar.MINUTE
                    : java.util.Calendar.SECOND;
            int count = 0;
            java.util.Calendar next = (java.util.Calendar) start.clone();
            next.add(field, 1);
            while (!next.getTime().after(to)) {
                count++;
                next = (java.util.Calendar) start.clone();
                next.add(field, count + 1);
            }
            start.add(field, count);
            parts.set(unit, count);
        }
        return parts;
    }

    /**
     * A span as text, e.g. "2 months, 3 days": its non-zero units from the largest, only the
     * largest one when largestOnly; empty when all are 0.
     */
    public static String E0(android.content.res.Resources resources, unnamed.DurationParts parts, boolean largestOnly) {
        int[] plurals = {com.syvinor.R.plurals.duration_years, com.syvinor.R.plurals.duration_months, com.syvinor.R.plurals.duration_days,
                com.syvinor.R.plurals.duration_hours, com.syvinor.R.plurals.duration_minutes, com.syvinor.R.plurals.duration_seconds};
        StringBuilder text = new StringBuilder();
        for (unnamed.DurationUnit unit : unnamed.DurationUnit.values()) {
            int value = parts.get(unit);
            if (value == 0) {
                continue;
            }
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(resources.getQuantityString(plurals[unit.ordinal()], value, value));
            if (largestOnly) {
                break;
            }
        }
        return text.toString();
    }
}
