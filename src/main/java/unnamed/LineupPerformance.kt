package unnamed

/**
 * A row of the Kotlin line-up list: the EventItem that its query loads and its holder binds.
 */
typealias LineupPerformance = EventItem
