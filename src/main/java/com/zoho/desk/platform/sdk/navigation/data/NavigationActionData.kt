package com.zoho.desk.platform.sdk.navigation.data

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

/**
 * Kept as a view's tag: the callback that takes the binder's new values for that view.
 */
open class NavigationActionData(@JvmField val callback: ((ZPlatformViewData) -> Unit)?)
