/*
 * On a dashboard load failure, allows the pager title and then updates tab bar visibility, before
 * passing the exception to the binder's invokeOnFail.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException

class DashboardLoadFailHandler(private val binder: CommunityDashboardBinder, private val failCallback: (ZDPortalException) -> Unit) : (ZDPortalException) -> Unit {
    override fun invoke(exception: ZDPortalException) {
        binder.canShowPagerTitle = true
        binder.changeTabBarVisibility()
        binder.invokeOnFail(failCallback, exception)
    }
}
