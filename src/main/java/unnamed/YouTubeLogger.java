/*
 * Writes error logs, with the throwable's stack trace, under one fixed YouTube player tag.
 */
package unnamed;

import android.util.Log;

public final class YouTubeLogger {
    public static final String TAG = "YouTubeAndroidPlayerAPI";

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
