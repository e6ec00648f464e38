package com.zoho.desk.platform.binder.core.action

import android.os.Bundle

/**
 * Screen life-cycle moments a binder may want: saving its state and the screen going away.
 */
interface ZPlatformUtilityBridge {

    fun onSaveInstanceState(outState: Bundle) {}

    fun onDestroy() {}
}
