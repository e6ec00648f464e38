package com.zoho.desk.platform.binder.core.handlers

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

interface ZPlatformOnListUIHandler : ZPlatformOnUIHandler {

    /** Loads the list again from the binder. */
    fun refresh()

    fun search(searchString: String?)

    fun enableLoadMore(enable: Boolean)

    fun insertData(data: ZPlatformContentPatternData, position: Int)

    fun updateData(data: ZPlatformContentPatternData)

    /** Replaces the item of the same id and applies the value to its row. */
    fun updateData(data: ZPlatformContentPatternData, viewData: ZPlatformViewData?)

    fun removeData(data: ZPlatformContentPatternData)

    fun clearData()

    fun scrollToPosition(position: Int, smooth: Boolean)

    /** Applies a new value to the item with this key in the item whose id is [uniqueId]. */
    fun updateListItemUI(uniqueId: String, viewData: ZPlatformViewData)
}
