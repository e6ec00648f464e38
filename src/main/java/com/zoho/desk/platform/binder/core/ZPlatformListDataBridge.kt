/*
 * Contract of a list screen's binder: initialize hands over the arguments and handlers,
 * getZPlatformListData supplies the items, bindListItem fills each row, and getDiffUtil may supply
 * item comparison.
 */
package com.zoho.desk.platform.binder.core

import android.os.Bundle
import com.zoho.desk.platform.binder.core.action.ZPlatformActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler

interface ZPlatformListDataBridge : ZPlatformBaseDataBridge,
    ZPlatformInitialiseDataBridge,
    ZPlatformActionBridge,
    ZPlatformUtilityBridge,
    ZPlatformInputActionBridge {

    fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (Any?) -> Unit,
        listUiHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    )

    /**
     * Results arrive through onListSuccess or onFail rather than as a return value, so the binder
     * may answer asynchronously.
     */
    fun getZPlatformListData(
        onListSuccess: (List<ZPlatformContentPatternData>) -> Unit,
        onFail: (Any?) -> Unit,
        searchString: String?,
        isLoadMore: Boolean
    )

    fun bindListItem(
        group: ZPlatformContentPatternData,
        uiComponentList: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? = null

    /**
     * The default null supplies no comparison rules of the binder's own.
     */
    fun getDiffUtil(): ZPlatformDiffUtil? = null
}
