/*
 * Reconciles stored galleries with an incoming list: stored ids are updated, new ones inserted,
 * featured and regular images inserted, and stored galleries missing from the list deleted. Each
 * step is a separate withDatabase call on the database reached by casting this to
 * GalleryImageSyncerImpl, so any other subclass fails there.
 */
package unnamed

import com.syvinor.uwcore.ktx.database.entities.Gallery
import com.syvinor.uwcore.ktx.database.entities.GalleryImage

abstract class GalleryImageSyncer {

    suspend fun syncGalleryImages(galleries: List<Gallery>?) {
        // A null list skips everything, deletion included, while an empty list still deletes every
        // stored gallery.
        if (galleries == null) return

        val databaseGalleries = withDatabase((this as GalleryImageSyncerImpl).database, true, false) {
            it.galleryDao().galleries()
        }.map(Gallery::id)

        // For example, stored ids {1, 2} and incoming ids 2, 3 give update [2] and insert [3].
        val updateGalleries = galleries.filter { databaseGalleries.contains(it.id) }
        val insertGalleries = galleries.filter { databaseGalleries.contains(it.id).not() }

        if (updateGalleries.isNotEmpty()) {
            withDatabase((this as GalleryImageSyncerImpl).database, false, true) {
                it.galleryDao().update(updateGalleries)
            }
        }

        if (insertGalleries.isNotEmpty()) {
            withDatabase((this as GalleryImageSyncerImpl).database, false, true) {
                it.galleryDao().insert(insertGalleries)
            }
        }

        val featuredImages = galleries
            .fold(mutableListOf<GalleryImage>()) { acc, gallery ->
                acc += gallery.featured.map {
                    // Images are mutated in place, tagged with their parent gallery id and type
                    // featured before insertion.
                    it.galleryId = gallery.id
                    it.type = "featured"
                    it
                }
                acc
            }

        if (featuredImages.isNotEmpty()) {
            withDatabase((this as GalleryImageSyncerImpl).database, false, true) {
                it.galleryDao().insert(featuredImages)
            }
        }

        val galleryImages = galleries
            .fold(mutableListOf<GalleryImage>()) { acc, gallery ->

                acc += gallery.images.map {
                    // Regular images get only their gallery id, and their type is left as
                    // received.
                    it.galleryId = gallery.id
                    it

                }

                acc
            }

        if (galleryImages.isNotEmpty()) {
            withDatabase((this as GalleryImageSyncerImpl).database, false, true) {
                it.galleryDao().insert(galleryImages)

            }
        }

        // Re-read after the inserts, so newly inserted galleries appear here but are kept because
        // their ids are in the incoming list.
        val remoteGalleries = withDatabase((this as GalleryImageSyncerImpl).database, true, false) {
            it.galleryDao().galleries()

        }

        // Stored galleries that are no longer part of the incoming list
        val deleteGalleries = remoteGalleries.filter { galleries.map(Gallery::id).contains(it.id).not() }

        if (deleteGalleries.isEmpty()) return

        withDatabase((this as GalleryImageSyncerImpl).database, false, true) {
            it.galleryDao().delete(deleteGalleries)
        }
    }
}
