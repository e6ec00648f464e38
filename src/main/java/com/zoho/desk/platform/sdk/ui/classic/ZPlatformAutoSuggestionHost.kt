package com.zoho.desk.platform.sdk.ui.classic

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Hears which suggestion of an auto-complete item was chosen.
 */
fun interface ZPlatformAutoSuggestionHost {
    fun onSuggestionSelected(data: ZPlatformContentPatternData)
}
