package com.zoho.desk.platform.sdk.ui.viewmodel

import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPItemType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType

/**
 * What a screen of items gets from its binder: the pages of items and the failed loads, told to
 * the screen's view while it has one.
 */
open class RecyclerViewModel {

    var dataBridge: ZPlatformBaseDataBridge? = null
    var screen: ZPlatformUIProto.ZPScreen? = null

    /** Told each page of items, and whether it follows the items shown. */
    var onItems: ((List<ZPlatformContentPatternData>, Boolean) -> Unit)? = null

    /** Told a failed load: the binder's error, and whether it was a further page. */
    var onError: ((Any?, Boolean) -> Unit)? = null

    var isLoading = false
        protected set

    /** Rows with input items keep their views, so that what was typed isn't lost when a row scrolls away. */
    fun isItemCacheNeeded() =
        screen?.segmentsList?.any { it.segmentType == ZPSegmentType.listItem && it.itemsList.any(::hasInput) } == true

    protected fun deliver(list: List<ZPlatformContentPatternData>, isLoadMore: Boolean) {
        isLoading = false
        onItems?.invoke(list, isLoadMore)
    }

    protected fun fail(error: Any?, isLoadMore: Boolean) {
        isLoading = false
        onError?.invoke(error, isLoadMore)
    }

    private fun hasInput(item: ZPlatformUIProto.ZPItem): Boolean = item.itemType == ZPItemType.textField ||
        item.itemType == ZPItemType.editor || item.itemType == ZPItemType.autoComplete || item.itemsList.any(::hasInput)
}
