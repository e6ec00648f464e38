/*
 * Writes info and error lines to Android's log, always under the one fixed tag below.
 */
package com.lanvedor.util;

/**
 * App-wide log with a single tag.
 */
public final class Log {
    private static final String TAG = "lanvedor";

    private Log() {
    }

    public static void i(String message) {
        android.util.Log.i(TAG, message);
    }

    public static void e(String message) {
        android.util.Log.e(TAG, message);
    }
}
