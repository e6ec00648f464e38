/*
 * Logs at error level, under the tag "ZPlatform" when none is given.
 */
package com.zoho.desk.platform.sdk.util

import android.util.Log

object ErrorLogger {

    @JvmStatic
    fun log(tag: String?, message: String) {
        Log.e(tag ?: "ZPlatform", message)
    }
}
