package unnamed;

import android.util.Log;

/**
 * Logs the errors of the view binding classes (a layout missing a required view).
 */
public final class ErrorHandler {
    public static final String TAG = "UW";

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
