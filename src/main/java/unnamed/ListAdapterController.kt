package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The list adapter of a screen that describes its rows as a FilterSheetListener. */
class ListAdapterController(@JvmField val listener: FilterSheetListener) : RecyclerView.Adapter<RecyclerViewHolder>() {
    @JvmField
    var items: List<Any?> = emptyList()

    /** Shows items, followed by adds when there are any. */
    fun submitList(items: List<Any?>, adds: List<Any?>?) {
        this.items = if (adds == null) items else items + adds
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = listener.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
        listener.createViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(items[position], holder.fragment)
    }
}
