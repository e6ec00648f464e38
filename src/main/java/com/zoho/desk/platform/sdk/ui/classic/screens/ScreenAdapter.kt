package com.zoho.desk.platform.sdk.ui.classic.screens

import android.view.ViewGroup
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * The items of a detail or edit-list screen (a detail's header, an edit list's fields), drawn one
 * under another in parent, each in a holder kept under the item's id.
 */
class ScreenAdapter(private val parent: ViewGroup, private val renderItem: (ViewGroup, ZPlatformContentPatternData) -> Unit) {

    @JvmField
    val items = ArrayList<ZPlatformContentPatternData>()

    @JvmField
    val itemHolders = HashMap<String, ScreenItemHolder>()

    fun setItems(list: List<ZPlatformContentPatternData>) {
        parent.removeAllViews()
        items.clear()
        itemHolders.clear()
        list.forEach { insertItem(items.size, it) }
    }

    /** Adds the item at the position, kept within the items. */
    fun insertItem(position: Int, item: ZPlatformContentPatternData) {
        val index = position.coerceIn(0, items.size)
        val holder = ScreenItemHolder(LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }, this)
        items.add(index, item)
        itemHolders[item.uniqueId] = holder
        parent.addView(holder.view, index)
        bindItem(holder, index, item)
    }

    companion object {
        /** Draws the item in its holder anew. */
        @JvmStatic
        fun bindItem(holder: ScreenItemHolder, position: Int, item: ZPlatformContentPatternData) {
            holder.position = position
            holder.view.removeAllViews()
            holder.adapter.renderItem(holder.view, item)
        }
    }
}
