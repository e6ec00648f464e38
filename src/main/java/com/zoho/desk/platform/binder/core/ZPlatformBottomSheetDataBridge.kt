/*
 * Defines what a bottom sheet's data source must supply, and combines the base, initialise,
 * action, utility and input-action bridges into one interface. initialize receives the arguments,
 * result callbacks and the UI and navigation handlers. getZPlatformListData returns list content
 * through callbacks. Of the members declared here, only those two have no default body, so an
 * implementer overrides the rest only when needed.
 */
package com.zoho.desk.platform.binder.core

import android.os.Bundle
import com.zoho.desk.platform.binder.core.action.ZPlatformActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import java.util.ArrayList

interface ZPlatformBottomSheetDataBridge : ZPlatformBaseDataBridge,
    ZPlatformInitialiseDataBridge,
    ZPlatformActionBridge,
    ZPlatformUtilityBridge,
    ZPlatformInputActionBridge {

    /**
     * Reports the outcome through onSuccess or onFail, and onFail's message may be null.
     */
    fun initialize(
        arguments: Bundle,
        onSuccess: () -> Unit,
        onFail: (String?) -> Unit,
        bottomSheetUIHandler: ZPlatformOnBottomSheetUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    )

    fun onExpanded() {}
    /**
     * newState is passed as a plain Int, and the default body ignores it.
     */
    fun onStateChanged(newState: Int) {}

    /**
     * isLoadMore separates a follow-up page request from the first load, and the failure message
     * here is non-null.
     */
    fun getZPlatformListData(onSuccess: (MutableList<ZPlatformContentPatternData>) -> Unit, onFail: (String) -> Unit, isLoadMore: Boolean)

    fun getLoadMoreOffset(): Int = -1

    /**
     * Returns null by default, and an override returns the view data for one list row.
     */
    fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? = null

    /**
     * Same shape as bindListItem, but for section items, and also returns null by default.
     */
    fun bindSectionItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? = null

    fun getDiffUtil(): ZPlatformDiffUtil? = null

}
