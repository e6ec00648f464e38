/*
 * Turns the submitted live sets into rows, with a Header placed before each of the store's
 * sections, and diffs the new rows against the old ones on the calling thread before telling the
 * RecyclerView. submit sets state and rows together, so currentState and the shown rows describe
 * the same submission. getItemViewType, onCreateViewHolder and onBindViewHolder all read rows:
 * header rows go to the store's header holder and the others to the store's item holder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.syvinor.uwcore.ktx.database.entities.Liveset
import kotlin.Unit

/**
 * The live-sets list: the submitted live sets as rows, under a header per section where the
 * screen (its ItemStore) gives its sections rows. Rows are told apart with the store's
 * detectItemsSame.
 */
class LivesetAdapter(private val store: ItemStore<Liveset>, private val fragment: Fragment) :
    RecyclerView.Adapter<RecyclerViewHolder>() {

    /** The live sets shown. */
    class State(val items: List<Liveset>)

    /**
     * Wraps a section's header value so a header row never equals a live-set row. As a plain class
     * it compares by identity, so areItemsTheSame compares item instead, and areContentsTheSame
     * sees every header as changed after each submit, which rebinds it.
     */
    private class Header(val item: Any?)

    private var state = State(emptyList())
    private var rows: List<Any> = emptyList()

    fun currentState(): State = state

    /** Shows items (grouped as the store's sections say now), then runs committed. */
    fun submit(items: List<Liveset>, committed: () -> Unit) {
        // The previous rows are kept before rows is replaced, because the diff callback compares
        // old against new after the swap.
        val old = rows
        val new = rowsOf(items)
        state = State(items)
        rows = new
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size

            override fun getNewListSize() = new.size

            override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
                val oldRow = old[oldPosition]
                val newRow = new[newPosition]
                return if (oldRow is Liveset && newRow is Liveset) store.detectItemsSame(oldRow, newRow)
                else oldRow is Header && newRow is Header && oldRow.item == newRow.item
            }

            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == new[newPosition]
        }).dispatchUpdatesTo(this)
        committed()
    }

    private fun rowsOf(items: List<Liveset>): List<Any> {
        val sections = store.getSectionCount()
        // With no sections, or only empty ones, the live sets are shown flat with no headers.
        if ((0 until sections).all { store.getChildCount(it) == 0 }) {
            return items
        }
        val result = ArrayList<Any>()
        var next = 0
        for (section in 0 until sections) {
            val count = store.getChildCount(section)
            // Each section takes the next count items, clamped to the list. With 5 items and
            // counts 3 and 4, section 0 gets items 0 to 2 and section 1 gets items 3 to 4. Items
            // past the total of the counts are left out.
            result.add(Header(store.getSectionHeader(SectionKey(section)) ?: store.getItem(section)))
            result.addAll(items.subList(minOf(next, items.size), minOf(next + count, items.size)))
            next += count
        }
        return result
    }

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int) = if (rows[position] is Header) TYPE_HEADER else TYPE_ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
        if (viewType == TYPE_HEADER) store.getStore()!!
        else store.createItemHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val row = rows[position]
        if (row is Header) {
            holder.bind(row.item, fragment)
            store.connect(holder, LineupAdapter.StickyState.UNDEFINED, LineupAdapter.StickyState.NORMAL)
        } else {
            holder.bind(row, fragment)
        }
    }

    companion object {
        const val TYPE_ROW = 0
        const val TYPE_HEADER = 1
    }
}
