package com.zoho.desk.platform.sdk.navigation.data

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

/**
 * The tag of a view drawn for an item of the UI definition: the item's key, by which binders'
 * values find the view, and the updater that applies such a value to it.
 */
class BoundViewTag(@JvmField val key: String, @JvmField val dataUpdater: Function1<ZPlatformViewData, Unit>?) :
    NavigationActionData(dataUpdater)
