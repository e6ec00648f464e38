package com.zoho.desk.asap.common.utils

import android.content.Context
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

/**
 * The portal screens' helpers that need a context, beside DeskCommonUtil's.
 */
class ZDPCommonUtil private constructor(val context: Context) : DeskCommonUtil() {

    /** The given items (those set) for one update of the screen. */
    fun updateViews(vararg views: ZPlatformViewData?): ArrayList<ZPlatformViewData> = views.filterNotNullTo(ArrayList())

    companion object {
        private var instance: ZDPCommonUtil? = null

        @Synchronized
        fun getInstance(context: Context): ZDPCommonUtil =
            instance ?: ZDPCommonUtil(context.applicationContext ?: context).also { instance = it }
    }
}
