package unnamed

/**
 * The app database's performance DAO as UWDatabase names it: ScheduleSync, whose implementation
 * (LineupRepository) DaoFactory builds.
 */
typealias PerformanceDao = ScheduleSync
