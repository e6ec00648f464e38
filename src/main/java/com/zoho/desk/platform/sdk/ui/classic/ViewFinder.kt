package com.zoho.desk.platform.sdk.ui.classic

import android.view.View
import android.view.ViewGroup
import com.zoho.desk.platform.sdk.navigation.data.BoundViewTag

/**
 * Finds the views drawn for the UI definition's items by their keys.
 */
object ViewFinder {

    /** The first view under root (root included, depth first) drawn for the item of the key. */
    @JvmStatic
    fun findViewWithKey(root: View, key: String): View? {
        if ((root.tag as? BoundViewTag)?.key == key) return root
        if (root is ViewGroup) {
            for (index in 0 until root.childCount) {
                findViewWithKey(root.getChildAt(index), key)?.let { return it }
            }
        }
        return null
    }
}
