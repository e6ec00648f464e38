/*
 * Compares list items for diffing: identity defaults to an equal uniqueId, while equality of
 * contents is left to each implementer.
 */
package com.zoho.desk.platform.binder.core

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

interface ZPlatformDiffUtil {

    fun areItemsTheSame(oldItem: ZPlatformContentPatternData, newItem: ZPlatformContentPatternData): Boolean =
        oldItem.uniqueId == newItem.uniqueId

    fun areContentsTheSame(oldItem: ZPlatformContentPatternData, newItem: ZPlatformContentPatternData): Boolean
}
