/*
 * Loads the UI definition through the app's data bridge and reports to one of two callbacks;
 * ErrorCallbackHolder is an error callback that only logs.
 */
package com.zoho.desk.platform.sdk

import com.zoho.desk.platform.proto.ZPlatformProtoUtil
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ZPlatformAppData

/**
 * Reads the app's UI definition from the UI provider of its data bridge.
 */
class DataLoadTask(val appData: ZPlatformAppData) {

    fun load(onLoaded: (ZPlatformUIProto.ZPApp, Boolean) -> Unit, errorCallback: () -> Unit) {
        // A missing config, bridge, provider result or definition stream, or a stream that fails
        // to parse, each leaves zpApp null.
        val zpApp = appData.getUiConfig()?.dataBridgeProvider?.invokeUIProvider()?.getUIDefinition()
            ?.let { ZPlatformProtoUtil.parseProtoBufInputStream(it) }
        if (zpApp == null) {
            errorCallback()
        } else {
            // The readiness flag passed on is always true here.
            onLoaded(zpApp, true)
        }
    }
}

internal object ErrorCallbackHolder : () -> Unit {
    override fun invoke() {
        com.zoho.desk.platform.sdk.util.ErrorLogger.log("ZPlatformUIManager", "The UI definition could not be read")
    }
}
