/*
 * Handles a home-list result by moving the binder's current items into the old-list snapshot and
 * storing the new items. On a non-empty list it renders the bottom navigation bar and calls
 * onSuccess.
 */
package com.zoho.desk.asap.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType

class ASAPHomeListResultHandler(
    private val binder: ASAPHomeWithHeaderBinder,
    private val onSuccess: (ArrayList<Any>) -> Unit,
    private val onFailure: (ZDPortalException) -> Unit
) :
    (ArrayList<Any>, Boolean) -> Unit {

    override fun invoke(list: ArrayList<Any>, isFetchType: Boolean) {
        binder.oldListData.clear()
        binder.oldListData.addAll(binder.currentListData)
        binder.currentListData.clear()
        if (list.isNotEmpty()) {
            binder.uiHandler?.renderSegmentUI(ZPSegmentType.bottomNavigationBar)
            binder.currentListData.addAll(list)
            onSuccess.invoke(binder.currentListData)
        } else if (isFetchType.not()) {
            binder.oldListData.clear()
            binder.invokeOnFail(onFailure, ZDPortalException(104, "No data"))
        }
    }
}
