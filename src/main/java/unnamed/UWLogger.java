package unnamed;

import android.util.Log;

import com.mapbox.common.TileRegionLoadProgress;
import com.mapbox.common.TileRegionLoadProgressCallback;

/**
 * Writes the app's diagnostic messages to the system log. As a callback (kind 15) it logs a tile
 * region download's progress.
 */
public final class UWLogger implements TileRegionLoadProgressCallback {
    public static final String TAG = "UW";

    public final int kind;

    public UWLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void run(TileRegionLoadProgress progress) {
        log("Tile region: " + progress.getCompletedResourceCount() + " of " + progress.getRequiredResourceCount());
    }

    public static void log(Object message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static String buildThreeString(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    /** Logs an error (a layout missing a required view); the caller goes on. */
    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void k(String message) {
        Log.e(TAG, message);
    }

    public static void reportError(String message) {
        Log.e(TAG, message);
    }

    /** Fails on a child index past a view group's children. */
    public static void failIndex() {
        throw new IndexOutOfBoundsException();
    }

    /** Fails on an empty collection that must have an element. */
    public static void noSuchElement() {
        throw new java.util.NoSuchElementException();
    }

    /** Fails on a value that must not be null. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
