package unnamed

/**
 * The line-up container as its sheets reach it: the sort sheet's delegate.
 */
interface LineupContainerActions : LineupSortAdapter
