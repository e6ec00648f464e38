package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * The list adapter of a screen that describes its rows as a FilterSheetListener: the rows of the
 * last submitted list, told apart by the screen's areItemsSame off the main thread, each bound by
 * the holder the screen creates.
 */
class ListAdapterController(@JvmField val listener: FilterSheetListener) : RecyclerView.Adapter<RecyclerViewHolder>() {
    private val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = listener.areItemsSame(oldItem, newItem)

        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    })

    /** The rows shown. */
    class State(@JvmField val items: List<Any>)

    fun getState() = State(differ.currentList)

    /** Shows items (null: none); adds runs once the rows show them. */
    @Suppress("UNCHECKED_CAST")
    fun submitList(items: List<*>?, adds: Runnable?) = differ.submitList(items as List<Any>?, adds)

    override fun getItemCount() = differ.currentList.size

    override fun getItemViewType(position: Int) = listener.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder =
        listener.createViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) =
        holder.bind(differ.currentList[position], holder.fragment)
}
