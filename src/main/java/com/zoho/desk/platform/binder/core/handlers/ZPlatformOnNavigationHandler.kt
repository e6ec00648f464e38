package com.zoho.desk.platform.binder.core.handlers

import android.os.Bundle
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData

interface ZPlatformOnNavigationHandler {

    fun startNavigation(navigationData: ZPlatformNavigationData)

    /** Hands a result to the screen below this one (its binder's onResultData). */
    fun setResult(requestKey: String, data: Bundle?)

    /** Hands a result to the screen the current screen was opened over with pass-on. */
    fun setParentResult(requestKey: String, data: Bundle?)

    fun onBackPressed()
}
