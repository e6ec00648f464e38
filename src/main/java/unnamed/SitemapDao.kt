package unnamed

/**
 * The app database's DAO type that UWDatabase hands out under this name; its queries live in the
 * implementation that DaoFactory builds.
 */
abstract class SitemapDao {
    /** The database the implementation runs its queries on (the map observes its tables). */
    lateinit var db: androidx.room.RoomDatabase
}
