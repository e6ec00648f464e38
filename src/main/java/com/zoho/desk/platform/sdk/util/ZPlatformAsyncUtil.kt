package com.zoho.desk.platform.sdk.util

import android.os.Handler
import android.os.Looper
import com.zoho.desk.platform.sdk.data.AppRegistry
import com.zoho.desk.platform.sdk.data.ZPlatformAppData

object ZPlatformAsyncUtil {

    /**
     * Runs the block on the main thread with the app's data; an unknown or null app id runs
     * nothing.
     */
    fun execute(appId: String?, block: (ZPlatformAppData) -> Unit) {
        val appData = appId?.let { AppRegistry.instance?.appDataMap?.get(it) } ?: return
        Handler(Looper.getMainLooper()).post { block(appData) }
    }
}
