package unnamed

/**
 * The app database's DAO type that UWDatabase hands out under this name; its queries live in the
 * implementation that DaoFactory builds.
 */
abstract class LivesetDao
