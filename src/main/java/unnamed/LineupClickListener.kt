package unnamed

/**
 * A screen whose line-up rows (PerformanceHolder) it hosts.
 */
interface LineupClickListener
