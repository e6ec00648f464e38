package com.zoho.desk.platform.binder.core

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Binds the items of a screen's navigation bars when they are rendered. A null answer keeps
 * the items as the UI definition gives them.
 */
interface ZPlatformInitialiseDataBridge {

    fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? = null

    fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? = null

    /** Binds the items of a detail screen's container segment once its binder is set up. */
    fun bindContainer(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? = null

    /** Binds the items of a UI state (such as no data) when the screen shows it. */
    fun bindUIState(uiStateType: ZPlatformUIProtoConstants.ZPUIStateType, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? = null
}
