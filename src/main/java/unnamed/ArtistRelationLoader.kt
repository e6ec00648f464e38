package unnamed

/**
 * The performance DAO's implementation as ScheduleSync names it: LineupRepository.
 */
typealias ArtistRelationLoader = LineupRepository
