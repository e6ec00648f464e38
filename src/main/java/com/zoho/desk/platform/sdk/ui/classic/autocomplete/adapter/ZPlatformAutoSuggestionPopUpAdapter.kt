/*
 * Backs an auto-suggestion popup with an in-memory item list and renders each row as a vertical
 * LinearLayout whose holder is kept in the view's tag. Filtering uses one ItemFilter created with
 * this adapter, and removeItems drops entries that match by uniqueId.
 */
package com.zoho.desk.platform.sdk.ui.classic.autocomplete.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformAutoSuggestionHost

internal class ZPlatformAutoSuggestionPopUpAdapter(
    context: Context,
    val item: ZPlatformUIProto.ZPItem,
    val listDataBridge: ZPlatformListDataBridge,
    val diffUtil: ZPlatformDiffUtil?,
    val host: ZPlatformAutoSuggestionHost
) : BaseAdapter(), Filterable {

    /**
     * Typed Any, but getItemId and removeItems cast entries to ZPlatformContentPatternData, so
     * other types throw there; getView just skips binding them.
     */
    internal val items = mutableListOf<Any>()

    private val filter = ItemFilter(this)

    override fun getCount() =
        items.size

    override fun getFilter(): Filter = filter

    override fun getItem(position: Int) =
        items[position]

    /**
     * The id is the pattern's hashCode widened to Long, so two items with the same hashCode share
     * an id.
     */
    override fun getItemId(position: Int) =
        (items[position] as ZPlatformContentPatternData).hashCode().toLong()

    override fun getView(
        position: Int,
        view: View?,
        parent: ViewGroup
    ): View {
        // A recycled view is reused as-is, which assumes every convertView was made here with an
        // ItemViewHolder tag; otherwise the cast below fails.
        val itemView = view ?: LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.NO_GRAVITY
            }
            makeItemClickable(this)
            tag = ItemViewHolder(this@ZPlatformAutoSuggestionPopUpAdapter, this)
        }
        val holder = itemView.tag as ItemViewHolder
        (items[position] as? ZPlatformContentPatternData)?.let { pattern ->
            holder.bind(pattern)
        }
        return itemView
    }

    /**
     * The empty listener only makes the row consume the click itself; tapping does nothing more
     * through it.
     */
    fun makeItemClickable(view: LinearLayout) {
        view.apply {
            isClickable = true
            setOnClickListener { }
        }
    }

    /**
     * For each element, only the first item with the same uniqueId is removed, and elements with
     * no match are skipped (-1 becomes null). Example: items [A(1), B(2), C(1)] with
     * removeItems([X(1)]) leaves [B, C].
     */
    internal fun removeItems(data: List<*>) {
        data.forEach { element ->
            val pattern = element as ZPlatformContentPatternData
            items.indexOfFirst {
                (it as ZPlatformContentPatternData).uniqueId == pattern.uniqueId
            }.let { index ->
                index.takeIf { it != -1 }
            }?.apply {
                items.removeAt(this)
            }
        }
    }

}
