package com.zoho.desk.platform.binder.core

import android.os.Bundle

/**
 * What every screen's binder answers to: results handed back to its screen and a return to it
 * from the back stack.
 */
interface ZPlatformBaseDataBridge {

    fun onResultData(requestKey: String, data: Bundle?) {}

    fun resumeFromBackStack() {}
}
