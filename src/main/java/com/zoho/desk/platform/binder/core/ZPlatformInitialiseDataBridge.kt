package com.zoho.desk.platform.binder.core

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

/**
 * Binds the items of a screen's navigation bars when they are rendered. A null answer keeps
 * the items as the UI definition gives them.
 */
interface ZPlatformInitialiseDataBridge {

    fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? = null

    fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? = null
}
