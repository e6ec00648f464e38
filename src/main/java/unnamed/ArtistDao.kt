package unnamed

import com.syvinor.uwcore.ktx.database.entities.Artist

/**
 * The app database's DAO type that UWDatabase hands out under this name; its queries live in the
 * implementation that DaoFactory builds.
 */
abstract class ArtistDao {
    /** Stores the content's artists in place of those stored before; a null list is ignored. */
    suspend fun syncArtists(artists: List<Artist>?) {
        replaceRows((this as RecordDao).database, "artists",
            "INSERT OR REPLACE INTO `artists` (`id`,`appleMusic`,`facebook`,`image`,`instagram`,`logo`,`name`,`soundcloud`,`spotify`,`twitter`,`videoId`,`website`,`youtube`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)",
            artists?.map { arrayOf(it.id, it.appleMusic, it.facebook, it.image, it.instagram, it.logo, it.name, it.soundcloud, it.spotify, it.twitter, it.videoId, it.website, it.youtube) })
    }
}
