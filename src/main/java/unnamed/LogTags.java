package unnamed;

import android.util.Log;

public final class LogTags {
    /**
     * Log tags are limited to 23 characters.
     */
    public static String tag(String name) {
        return name.length() > 23 ? name.substring(0, 23) : name;
    }

    public static void logWarning(String name, String format, Object arg) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, String.format(format, arg));
        }
    }
}
