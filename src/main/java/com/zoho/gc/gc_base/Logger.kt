package com.zoho.gc.gc_base

import android.util.Log

/**
 * The chat SDK's debug log, off until enabled.
 */
object Logger {
    private const val TAG = "ZohoGC"
    private var logsEnabled = false

    @JvmStatic
    fun setLogsEnabled(enable: Boolean) {
        logsEnabled = enable
    }

    @JvmStatic
    fun checkAndLogMessage(message: String) {
        if (logsEnabled) {
            Log.d(TAG, message)
        }
    }
}
