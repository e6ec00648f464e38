package unnamed

/**
 * Where a section header stands while the list scrolls (LineupAdapter's states).
 */
typealias StickyState = LineupAdapter.StickyState
