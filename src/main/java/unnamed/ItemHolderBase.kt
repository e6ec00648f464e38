package unnamed

/**
 * A list row's holder, as the sectioned list names it with its item and binding types.
 */
@Suppress("unused")
typealias ItemHolderBase<T, B> = RecyclerViewHolder
