package unnamed

/**
 * A section of a sectioned list: its index, asked about for what its header shows.
 */
class Section(val index: Int)
