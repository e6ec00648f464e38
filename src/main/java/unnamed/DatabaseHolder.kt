package unnamed

/**
 * The app database and its DAOs, as the line-up list names it.
 */
typealias DatabaseHolder = AppDatabaseHolder
