package unnamed

import com.syvinor.uwcore.ktx.database.entities.Gallery
import com.syvinor.uwcore.ktx.database.entities.GalleryImage

/**
 * Galleries and their images, as GalleryImageSyncer reads and writes them.
 */
abstract class PreviousLineupDao {

    abstract fun galleries(): List<Gallery>

    abstract fun update(galleries: List<Gallery>)

    abstract fun insert(galleries: List<Gallery>)

    abstract fun insert(images: Collection<GalleryImage>)

    abstract fun delete(galleries: List<Gallery>)
}
