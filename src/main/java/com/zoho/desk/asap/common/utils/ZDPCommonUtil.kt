package com.zoho.desk.asap.common.utils

import android.content.Context
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.common.R
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

/**
 * The portal screens' helpers that need a context, beside DeskCommonUtil's: several items for one
 * update, a failure handed on, the message of a failed request, a user's row.
 */
class ZDPCommonUtil private constructor(val context: Context) : DeskCommonUtil() {

    /** The given items (those set) for one update of the screen. */
    fun updateViews(vararg views: ZPlatformViewData?): ArrayList<ZPlatformViewData> = views.filterNotNullTo(ArrayList())

    /** Fails the screen with the exception, unless its data is shown already. */
    fun invokeOnFail(onFail: Function1<Any?, Any?>?, exception: ZDPortalException?, isDataAvailable: Boolean) {
        if (!isDataAvailable) {
            onFail?.invoke(exception)
        }
    }

    /** The message for a request that failed for want of a network, else null. */
    fun checkForNetworkErrorMessage(exception: ZDPortalException?): String? =
        if (exception?.errorCode == 101) getString(context, R.string.DeskPortal_errormsg_no_network_connection_toast) else null

    /** Binds a user's row: the name and the label (such as the user's level). */
    fun bindParticipantsListItem(user: ASAPUser?, items: ArrayList<ZPlatformViewData>) {
        for (item in items) {
            when (item.key) {
                "zpUserName" -> item.setData(user?.name)
                "zpUserLabel" -> item.setData(user?.label)
            }
        }
    }

    companion object {
        private var instance: ZDPCommonUtil? = null

        @Synchronized
        fun getInstance(context: Context): ZDPCommonUtil =
            instance ?: ZDPCommonUtil(context.applicationContext ?: context).also { instance = it }
    }
}
