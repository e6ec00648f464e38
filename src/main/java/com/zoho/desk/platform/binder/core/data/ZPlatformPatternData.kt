package com.zoho.desk.platform.binder.core.data

/**
 * An item a binder hands the platform: its id, its own data and the key of the UI pattern that
 * draws it (null takes the screen's default pattern).
 */
open class ZPlatformPatternData(
    var uniqueId: String,
    var data: Any? = null,
    var patternKey: String? = null
)
