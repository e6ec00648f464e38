package unnamed

/**
 * A row of a list screen's list, as the line-up's filter sheet names it.
 */
typealias SectionInfo = BoundItem
