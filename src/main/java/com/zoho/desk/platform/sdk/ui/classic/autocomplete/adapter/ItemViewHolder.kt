/*
 * Draws one suggestion row: the adapter's item is rendered afresh into the row view, bound by the
 * list binder, and a tap reports the suggestion to the adapter's host.
 */
package com.zoho.desk.platform.sdk.ui.classic.autocomplete.adapter

import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.sdk.ui.classic.ItemRenderOptions
import com.zoho.desk.platform.sdk.ui.classic.ItemRenderer

/**
 * A suggestion row: the adapter's item drawn anew for each suggestion and bound by the binder.
 */
internal class ItemViewHolder(private val adapter: ZPlatformAutoSuggestionPopUpAdapter, private val view: LinearLayout) {

    fun bind(pattern: ZPlatformContentPatternData) {
        // Views of the previous suggestion are removed, so a reused row shows only this one.
        view.removeAllViews()
        ItemRenderer.render(adapter.item, view, "autoSuggestion", null, ItemRenderOptions(patternData = pattern))
        val viewData = ArrayList(ItemRenderer.keys(adapter.item).map { ZPlatformViewData(it) })
        (adapter.listDataBridge.bindListItem(pattern, viewData) ?: viewData).forEach { ItemRenderer.apply(view, it) }
        view.setOnClickListener { adapter.host.onSuggestionSelected(pattern) }
    }
}
