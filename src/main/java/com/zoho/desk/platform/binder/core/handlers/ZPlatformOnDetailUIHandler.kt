package com.zoho.desk.platform.binder.core.handlers

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

interface ZPlatformOnDetailUIHandler : ZPlatformOnUIHandler {

    fun updateHeaderItemUI(viewData: ZPlatformViewData)

    fun updateHeaderItemUI(items: ArrayList<ZPlatformViewData>)

    /**
     * Tells onResult the window y of the item of viewData's key in the container segment (0 when
     * it isn't drawn); other segments give no answer.
     */
    fun getViewOffsetTop(segmentType: ZPlatformUIProtoConstants.ZPSegmentType, viewData: ZPlatformViewData?, onResult: (Int) -> Unit)
}
