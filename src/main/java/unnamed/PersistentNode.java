/*
 * Static helpers: a warning log under one tag, null and state checks that throw with a fixed or
 * given message, and date formatting in the default locale.
 */
package unnamed;

import android.util.Log;

import java.text.DateFormat;
import java.util.Date;

public abstract class PersistentNode {
    public static final String TAG = "PersistentNode";

    public static void log(String message) {
        Log.w(TAG, message);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }

    public static void checkState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * The style is a DateFormat constant such as SHORT or LONG.
     */
    public static String formatDate(Date date, int style) {
        return DateFormat.getDateInstance(style).format(date);
    }
}
