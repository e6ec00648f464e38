package com.zoho.desk.platform.binder.core.data

/**
 * A list or detail item; items with the same section name are grouped under that section.
 */
class ZPlatformContentPatternData(
    uniqueId: String,
    data: Any? = null,
    patternKey: String? = null,
    var sectionName: String? = null
) : ZPlatformPatternData(uniqueId, data, patternKey)
