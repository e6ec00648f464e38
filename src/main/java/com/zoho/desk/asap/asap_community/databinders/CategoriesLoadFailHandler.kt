/*
 * Handles a failed category load for a CategoriesListBinder. It reports a false communityPasson
 * result to the parent screen, sets the empty-state and server-error texts, then hands the
 * exception and stored callback to the binder's invokeOnFail.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.os.Bundle

import com.zoho.desk.asap.api.ZDPortalException

class CategoriesLoadFailHandler(private val binder: CategoriesListBinder, private val failCallback: (ZDPortalException) -> Unit) : (ZDPortalException) -> Unit {
    override fun invoke(exception: ZDPortalException) {
        binder.navHandler?.setParentResult("communityPasson", Bundle().apply {
            putBoolean("communityPasson", false)
        })
        binder.noDataErrorHeaderRes = com.zoho.desk.asap.common.R.string.DeskPortal_errormsg_no_categories
        binder.noDataErrorDescRes = ""
        binder.serverErrorHeaderRes = com.zoho.desk.asap.asap_community.R.string.DeskPortal_Errormsg_category_fetch_failed
        binder.serverErrorDescRes = binder.deskCommonUtil.getString(binder.context, com.zoho.desk.asap.common.R.string.DeskPortal_errormsg_try_again)

        // With data already listed, error code 101 keeps that list and passes true to
        // invokeOnFail; any other case clears the list first.
        if (binder.listHasData && 101 == exception.errorCode) {
            binder.invokeOnFail(failCallback, exception, true)
        } else {
            binder.currentListData.clear()
            binder.invokeOnFail(failCallback, exception)
        }
    }
}
