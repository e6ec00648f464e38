package unnamed

/**
 * Whom the line-up's sort sheet tells the order picked: the line-up container.
 */
interface LineupSortAdapter
