package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView list in sections: rows in the order given, each section led by a header row, as
 * the list's Callback describes the sections; a header at the top of the list is sticky.
 */
object EasySectionRecyclerView {

    /** What a sectioned list asks its screen: the sections, their headers and the holders of the rows. */
    interface Callback<in T, out IH : RecyclerViewHolder, out SH : RecyclerViewHolder, out S> {
        fun areItemsSame(o1: T, o2: T): Boolean

        fun getSectionCount(): Int

        fun getSectionSize(section: Int): Int

        fun getSection(index: Int): S?

        /** What a section's header shows instead of its section, or null for the section itself. */
        fun getSectionInfo(section: Section?): Any?

        fun onCreateItemHolder(inflater: LayoutInflater, parent: ViewGroup): IH

        /** The holder of a header row, or null for a list without headers. */
        fun onCreateHeaderHolder(): SH?

        fun onStickyStateChanged(holder: ItemHolderBase<*, *>?, previousState: StickyState, newState: StickyState)
    }

    /** The list's adapter: rows of items and, when sections are given, their headers. */
    class Adapter(val clickListener: LineupClickListener, callback: Callback<*, RecyclerViewHolder, RecyclerViewHolder, *>) :
        RecyclerView.Adapter<RecyclerViewHolder>() {
        @Suppress("UNCHECKED_CAST")
        private val callback = callback as Callback<Any?, RecyclerViewHolder, RecyclerViewHolder, Any?>
        private var rows: List<Row> = emptyList()
        private val states = HashMap<RecyclerViewHolder, StickyState>()

        private class Row(val item: Any?, val isHeader: Boolean)

        /**
         * Shows items; with sectionOf (a section's index to what its header shows) the items are
         * in sections of the callback's sizes, each after its header.
         */
        fun submit(items: List<Any?>, sectionOf: ((Int) -> Any?)?) {
            val newRows = ArrayList<Row>()
            if (sectionOf == null) {
                items.forEach { newRows.add(Row(it, false)) }
            } else {
                var start = 0
                for (section in 0 until callback.getSectionCount()) {
                    newRows.add(Row(callback.getSectionInfo(Section(section)) ?: sectionOf(section), true))
                    val end = minOf(start + callback.getSectionSize(section), items.size)
                    for (index in start until end) newRows.add(Row(items[index], false))
                    start = end
                }
            }
            val oldRows = rows
            rows = newRows
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = oldRows.size

                override fun getNewListSize() = newRows.size

                override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
                    val old = oldRows[oldPosition]
                    val new = newRows[newPosition]
                    if (old.isHeader != new.isHeader) return false
                    return if (old.isHeader) old.item == new.item else callback.areItemsSame(old.item, new.item)
                }

                override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = oldRows[oldPosition].item == newRows[newPosition].item
            }).dispatchUpdatesTo(this)
        }

        override fun getItemCount() = rows.size

        override fun getItemViewType(position: Int) = if (rows[position].isHeader) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
            if (viewType == 1) callback.onCreateHeaderHolder()!! else callback.onCreateItemHolder(LayoutInflater.from(parent.context), parent)

        override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
            holder.bind(rows[position].item, holder.fragment)
            if (rows[position].isHeader) setState(holder, StickyState.NORMAL)
        }

        private val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                for (index in 0 until recyclerView.childCount) {
                    val child = recyclerView.getChildAt(index)
                    val holder = recyclerView.getChildViewHolder(child) as RecyclerViewHolder
                    if (holder.itemViewType == 1) setState(holder, if (child.top <= 0) StickyState.STICKY else StickyState.NORMAL)
                }
            }
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            recyclerView.addOnScrollListener(scrollListener)
        }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            recyclerView.removeOnScrollListener(scrollListener)
        }

        private fun setState(holder: RecyclerViewHolder, state: StickyState) {
            val previous = states[holder] ?: StickyState.UNDEFINED
            if (previous == state) return
            states[holder] = state
            callback.onStickyStateChanged(holder, previous, state)
        }
    }
}
