package unnamed

import com.syvinor.uwcore.ktx.database.entities.Gallery
import com.syvinor.uwcore.ktx.database.entities.GalleryImage
import com.syvinor.uwcore.ktx.database.entities.PreviousLineup

/**
 * Galleries and their images, as GalleryImageSyncer reads and writes them.
 */
abstract class PreviousLineupDao {

    abstract fun galleries(): List<Gallery>

    abstract fun update(galleries: List<Gallery>)

    abstract fun insert(galleries: List<Gallery>)

    abstract fun insert(images: Collection<GalleryImage>)

    abstract fun delete(galleries: List<Gallery>)

    /** Stores the content's previous line-ups in place of those stored before; a null list is ignored. */
    suspend fun syncPreviousLineups(lineups: List<PreviousLineup>?) {
        replaceRows((this as EntryDao).database, "lineups", "INSERT OR REPLACE INTO `lineups` (`name`,`image`,`thumb`) VALUES (?,?,?)",
            lineups?.map { arrayOf(it.name, it.image, it.thumb) })
    }
}
