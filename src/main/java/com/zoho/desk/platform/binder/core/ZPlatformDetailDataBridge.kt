/*
 * Defines what a detail screen's data source must supply, and combines the same base, initialise,
 * action, utility and input-action bridges. initialize receives the arguments, result callbacks
 * and the UI and navigation handlers. getZPlatformHeaderData delivers the header content through
 * callbacks.
 */
package com.zoho.desk.platform.binder.core

import android.os.Bundle
import com.zoho.desk.platform.binder.core.action.ZPlatformActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler

interface ZPlatformDetailDataBridge : ZPlatformBaseDataBridge,
    ZPlatformInitialiseDataBridge,
    ZPlatformActionBridge,
    ZPlatformUtilityBridge,
    ZPlatformInputActionBridge {

    /**
     * Here onFail's message may be null, unlike the non-null message in getZPlatformHeaderData.
     */
    fun initialize(
        arguments: Bundle,
        onSuccess: () -> Unit,
        onFail: (String?) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    )

    /**
     * Delivers a single ZPlatformContentPatternData through onHeaderSuccess, not a list.
     */
    fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (String) -> Unit
    )

}
