package com.zoho.desk.platform.binder.core.handlers

import android.os.Bundle
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * What a binder may ask of the screen it binds.
 */
interface ZPlatformOnUIHandler {

    fun showToast(message: String?)

    /** Renders the segment again, binding its items anew. */
    fun renderSegmentUI(segmentType: ZPlatformUIProtoConstants.ZPSegmentType)

    /** Applies one item's new value in the given segment. */
    fun updateSegmentItemUI(segmentType: ZPlatformUIProtoConstants.ZPSegmentType, viewData: ZPlatformViewData)

    /** Applies several items' new values in the given segment. */
    fun updateSegmentItemUI(segmentType: ZPlatformUIProtoConstants.ZPSegmentType, viewDataList: ArrayList<ZPlatformViewData>) {
        viewDataList.forEach { updateSegmentItemUI(segmentType, it) }
    }

    /** Shows (or hides) the UI state's view, such as no data or an error, over the content. */
    fun renderUIState(uiStateType: ZPlatformUIProtoConstants.ZPUIStateType, show: Boolean)

    val savedInstanceState: Bundle?

    fun setDrawerLockMode(lockMode: Int)

    fun scrollTo(x: Int, y: Int, smooth: Boolean, key: String)
}
