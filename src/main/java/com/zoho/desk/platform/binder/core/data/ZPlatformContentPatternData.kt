package com.zoho.desk.platform.binder.core.data

/**
 * A list or detail item; items with the same section name are grouped under that section.
 */
class ZPlatformContentPatternData(
    uniqueId: String,
    data: Any? = null,
    patternKey: String? = null,
    var sectionName: String? = null
) : ZPlatformPatternData(uniqueId, data, patternKey) {

    /** The form the files call with Kotlin's default-argument mask (the defaults are all null). */
    constructor(uniqueId: String, data: Any?, patternKey: String?, sectionName: String?, defaults: Int, marker: Any?) :
        this(uniqueId, data, patternKey, sectionName)
}
