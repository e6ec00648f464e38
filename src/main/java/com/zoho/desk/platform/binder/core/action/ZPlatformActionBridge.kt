package com.zoho.desk.platform.binder.core.action

import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData

/**
 * Receives the actions the UI definition names (a tapped button or item), with the item's data.
 */
interface ZPlatformActionBridge {

    fun doPerform(identifier: String, data: ZPlatformPatternData?) {}
}
