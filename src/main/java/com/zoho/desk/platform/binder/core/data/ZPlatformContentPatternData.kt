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

    /**
     * The constructor with its defaults as a mask, as the compiled callers call it: bit 4 takes
     * no pattern key, bit 8 no section.
     */
    constructor(uniqueId: String, data: Any?, patternKey: String?, sectionName: String?, defaults: Int, marker: Any?) :
        this(uniqueId, data, if (defaults and 4 != 0) null else patternKey, if (defaults and 8 != 0) null else sectionName)
}
