/*
 * Decides how a failed drafts load affects a TopicDraftsListBinder, checking the cases in order.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException

class DraftsLoadFailHandler(private val binder: TopicDraftsListBinder, private val failCallback: (ZDPortalException) -> Unit) : (ZDPortalException) -> Unit {
    override fun invoke(exception: ZDPortalException) {
        if (binder.currentListData.isNotEmpty() && exception.errorCode == 101) {
            binder.invokeOnFail(failCallback, exception, true)
        } else if (binder.currentListData.isNotEmpty() && binder.fromIdx != 1 && (exception.errorCode == 106 || exception.errorCode == 104)) {
            binder.uiHandler?.enableLoadMore(false)
        } else {
            // An empty list or any other code takes the plain fail path.
            binder.invokeOnFail(failCallback, exception)
        }
    }
}
