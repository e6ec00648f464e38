package unnamed

import com.syvinor.uwcore.ktx.database.entities.Sponsor

/**
 * The app database's DAO type that UWDatabase hands out under this name; its queries live in the
 * implementation that DaoFactory builds.
 */
abstract class SponsorDao {
    /** Stores the content's sponsors in place of those stored before; a null list is ignored. */
    suspend fun syncSponsors(sponsors: List<Sponsor>?) {
        replaceRows((this as ItemDao).database, "sponsors",
            "INSERT OR REPLACE INTO `sponsors` (`name`,`content`,`image`,`logo`,`sort`,`url`) VALUES (?,?,?,?,?,?)",
            sponsors?.map { arrayOf(it.name, it.content, it.image, it.logo, it.sort, it.url) })
    }
}
