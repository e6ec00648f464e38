/*
 * Static helpers that log under the tag "UWCore". g, log and error log at error level, and warn
 * logs at warning level.
 */
package unnamed;

import android.util.Log;

public final class UWCoreLogger {
    public static final String TAG = "UWCore";

    public static void g(String message) {
        Log.e(TAG, message);
    }

    public static void log(String message) {
        Log.e(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    /**
     * Throws rather than logging, so the caller stops.
     */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
