package unnamed

/**
 * The line-up list's artist row holder: BindingItemViewHolder's artist row.
 */
typealias PerformanceHolder = BindingItemViewHolder
