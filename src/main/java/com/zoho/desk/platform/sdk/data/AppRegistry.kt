package com.zoho.desk.platform.sdk.data

/**
 * The platform apps built in this process, by app id.
 */
class AppRegistry {

    val appDataMap = LinkedHashMap<String, ZPlatformAppData>()

    var isReady = false

    fun getAppData(appId: String): ZPlatformAppData = appDataMap.getOrPut(appId) { ZPlatformAppData(appId) }

    companion object {
        var instance: AppRegistry? = null
    }
}
