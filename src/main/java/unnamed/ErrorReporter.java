package unnamed;

import android.util.Log;

/**
 * Logs the errors of the view binding classes (a layout missing a required view).
 */
public final class ErrorReporter {
    public static final String TAG = "UW";

    public static void report(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
