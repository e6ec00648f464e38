/*
 * Reports a failed article details load: if the binder's locale changed, it first sends an
 * article-not-available event, then passes the exception to the binder's failure handling.
 */
package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ZDPEvents

class ArticleDetailsFailureHandler (
    val binder: ArticleDetailsBinder,
    val failureCallback: ((ZDPortalException)-> Unit)?
): ((ZDPortalException) -> Unit) {

    override fun invoke(exception: ZDPortalException) {
        if (binder.isLocaleChanged) {
            binder.triggerAnEvent(
                ZDPEvents.EventName.KB_ARTICLE_NOT_AVAILABLE,
                ZDPEvents.EventScreen.ARTICLE_DETAIL,
                null,
                binder.articleData?.permalink
            )
        }
        // Runs on every failure, whether or not the event was sent; the callback passed on may be
        // null.
        binder.invokeOnFail(failureCallback, exception)
    }

}
