/*
 * Holds a list screen's rows for a RecyclerView and draws each row through renderRow into a fresh
 * vertical layout. A progress footer, switched by showLoadingMore, sits at position items.size
 * after the items, so getItemCount and getItemViewType count it only while loading. Each change
 * method notifies just the range it touched; applyItems replaces everything with one full refresh.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * The rows of a list screen: its items, each drawn by the screen's row renderer, and after them,
 * while a further page loads, a progress row.
 */
class ContentAdapter(private val renderRow: (ViewGroup, ZPlatformContentPatternData) -> Unit) :
    RecyclerView.Adapter<ContentAdapter.RowHolder>() {

    @JvmField
    val items = ArrayList<ZPlatformContentPatternData>()
    private var loadingMore = false

    fun footerCount() = if (loadingMore) 1 else 0

    fun showLoadingMore(show: Boolean) {
        // A repeated call is ignored, so the footer is never inserted or removed twice.
        if (show == loadingMore) return
        loadingMore = show
        // The footer's position is items.size: with 5 items it is inserted or removed at 5.
        if (show) notifyItemInserted(items.size) else notifyItemRemoved(items.size)
    }

    /** Inserts the items at the position, kept within the list. */
    fun addItems(list: List<ZPlatformContentPatternData>, position: Int) {
        // A position of -1 inserts first; one past the size appends.
        val index = position.coerceIn(0, items.size)
        items.addAll(index, list)
        notifyItemRangeInserted(index, list.size)
    }

    fun replaceItem(position: Int, item: ZPlatformContentPatternData) {
        items[position] = item
        notifyItemChanged(position)
    }

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun indexOf(uniqueId: String) = items.indexOfFirst { it.uniqueId == uniqueId }

    override fun getItemCount() = items.size + footerCount()

    override fun getItemViewType(position: Int) = if (position < items.size) ROW else FOOTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val view = if (viewType == FOOTER) ProgressBar(parent.context) else LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return RowHolder(view)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        // The footer is a ProgressBar with nothing to bind.
        if (position >= items.size) return
        val row = holder.itemView as ViewGroup
        // Views of the item last bound to this holder are removed before drawing.
        row.removeAllViews()
        renderRow(row, items[position])
    }

    class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        private const val ROW = 0
        private const val FOOTER = 1

        /** Shows the list in place of the items shown. */
        @JvmStatic
        fun applyItems(adapter: ContentAdapter, list: List<ZPlatformContentPatternData>) {
            adapter.items.clear()
            adapter.items.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }
}
