package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.asap.api.ZDPortalException

/** Forwards a failed category list request to the binder's failure handling */
class CategoriesListFailureHandler (
    val binder: CategoriesListBinder,
    val failureCallback: ((ZDPortalException)-> Unit)?
) : ((ZDPortalException)-> Unit) {

    /** Invoked when the binder fails to fetch the categories */
    override fun invoke(exception: ZDPortalException) {
        // A nullable failureCallback is passed on unchanged, so invokeOnFail decides what a null
        // callback means.
        binder.invokeOnFail(failureCallback, exception)
    }

}
