package unnamed

/**
 * A switch of the line-up's filter sheet, as the line-up container names it.
 */
typealias LineupFilter = LineupSheetFilterFragment.LineupFilter
