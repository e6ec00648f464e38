package com.zoho.desk.platform.sdk.ui.classic.autocomplete.adapter

import android.widget.Filter
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Asks the list binder for the suggestions of the typed text (on the main thread, where binders
 * run) and puts them in the adapter: suggestions no longer given go, new ones are added after
 * the kept ones.
 */
internal class ItemFilter(private val adapter: ZPlatformAutoSuggestionPopUpAdapter) : Filter() {

    override fun performFiltering(constraint: CharSequence?) = FilterResults().apply {
        values = constraint?.toString()
        count = 0
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        adapter.listDataBridge.getZPlatformListData({ list ->
            val same: (ZPlatformContentPatternData, ZPlatformContentPatternData) -> Boolean = { old, new ->
                adapter.diffUtil?.let { it.areItemsTheSame(old, new) && it.areContentsTheSame(old, new) } ?: (old.uniqueId == new.uniqueId)
            }
            val kept = adapter.items.map { it as ZPlatformContentPatternData }
            adapter.removeItems(kept.filter { old -> list.none { same(old, it) } })
            adapter.items.addAll(list.filter { new -> kept.none { same(it, new) } })
            adapter.notifyDataSetChanged()
        }, { adapter.notifyDataSetInvalidated() }, results?.values as String?, false)
    }
}
