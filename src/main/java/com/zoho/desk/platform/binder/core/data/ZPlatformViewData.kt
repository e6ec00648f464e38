package com.zoho.desk.platform.binder.core.data

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge

/**
 * The value a binder gives one item of a pattern (a label's text, a check box's state, an
 * image), found by the item's key in the UI definition.
 */
class ZPlatformViewData(val key: String) {

    enum class AccessibilityStatus { ENABLE_ACCESSIBILITY, DISABLE_ACCESSIBILITY }

    var data: String? = null
        private set
    var value: Any? = null
        private set
    var icon: Drawable? = null
        private set
    var background: Bitmap? = null
        private set
    var imageUrl: String? = null
        private set
    var isHide: Boolean = false
        private set
    var accessibilityStatus: AccessibilityStatus = AccessibilityStatus.ENABLE_ACCESSIBILITY
        private set
    var accessibilityText: String? = null
        private set
    /** The list an item shows inside its row, bound by its own data bridge. */
    var listDataBridge: ZPlatformListDataBridge? = null
        private set

    /** Hidden, as a property. */
    var hide: Boolean
        @JvmName("hidden") get() = isHide
        @JvmName("updateHide") set(value) {
            isHide = value
        }

    @JvmOverloads
    fun setData(data: String? = null, value: Any? = null): ZPlatformViewData {
        this.data = data
        this.value = value
        return this
    }

    @JvmOverloads
    fun setImageData(url: String? = null, icon: Drawable? = null, background: Bitmap? = null): ZPlatformViewData {
        imageUrl = url
        this.icon = icon
        this.background = background
        return this
    }

    fun setHide(hide: Boolean): ZPlatformViewData {
        isHide = hide
        return this
    }

    @JvmOverloads
    fun setBasicAccessibilityData(accessibilityText: String? = null, accessibilityStatus: AccessibilityStatus = AccessibilityStatus.ENABLE_ACCESSIBILITY): ZPlatformViewData {
        this.accessibilityText = accessibilityText
        this.accessibilityStatus = accessibilityStatus
        return this
    }

    fun setListDataBridge(bridge: ZPlatformListDataBridge?): ZPlatformViewData {
        listDataBridge = bridge
        return this
    }
}
