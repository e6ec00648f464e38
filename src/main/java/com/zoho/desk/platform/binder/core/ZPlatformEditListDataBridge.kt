/*
 * Contract of an edit-list binder: initialize receives the arguments and the UI and navigation
 * handlers and reports through onSuccess or onFail, getZPlatformEditListData delivers the items,
 * and bindListItem fills each item's pattern values.
 */
package com.zoho.desk.platform.binder.core

import android.os.Bundle
import com.zoho.desk.platform.binder.core.action.ZPlatformActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler

/**
 * The binder of an edit-list screen (a form): its items are drawn one under another, each with
 * its own pattern.
 */
interface ZPlatformEditListDataBridge : ZPlatformBaseDataBridge,
    ZPlatformInitialiseDataBridge,
    ZPlatformActionBridge,
    ZPlatformUtilityBridge,
    ZPlatformInputActionBridge {

    /**
     * Among these interfaces, only this call hands the binder the handlers it later uses to update
     * the screen and to navigate.
     */
    fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (Any?) -> Unit,
        editListUIHandler: ZPlatformOnEditListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    )

    fun getZPlatformEditListData(onSuccess: (List<ZPlatformContentPatternData>) -> Unit, onFail: (Any?) -> Unit)

    /**
     * Optional: the default returns null and leaves items untouched.
     */
    fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? = null
}
