/*
 * On a home-list failure, it clears the binder's previous list snapshot before passing the
 * exception to invokeOnFail.
 */
package com.zoho.desk.asap.databinders

import com.zoho.desk.asap.api.ZDPortalException

class ASAPHomeFailureHandler(
    private val binder: ASAPHomeWithHeaderBinder,
    private val onFailure: (ZDPortalException) -> Unit
) : (ZDPortalException) -> Unit {
    override fun invoke(exception:ZDPortalException) {
        binder.oldListData.clear()
        binder.invokeOnFail(onFailure, exception)
    }
}
