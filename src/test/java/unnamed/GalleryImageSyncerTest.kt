/*
 * Runs the gallery image sync twice on an in-memory Room database and reads the stored images back
 * as sorted text rows. The first sync stores featured and regular images for two galleries. The
 * second lists only gallery 1, renamed and with fewer images. The expected rows show gallery 2 and
 * its image removed, while all of gallery 1's earlier images stay.
 */
package unnamed

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.syvinor.uwcore.ktx.database.UWDatabase
import com.syvinor.uwcore.ktx.database.entities.Gallery
import com.syvinor.uwcore.ktx.database.entities.GalleryImage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GalleryImageSyncerTest {

    private fun imageRows(database: UWDatabase): List<String> {
        // Sorting by gallery, type and file makes the rows comparable with a fixed list;
        // "featured" sorts before "regular".
        val cursor = database.query("SELECT `galleryId`, `type`, `image` FROM `gallery_images` ORDER BY `galleryId`, `type`, `image`", null)
        // The sequence ends at the first null, which the lambda returns once the cursor has no
        // next row; use closes the cursor afterwards.
        return cursor.use { generateSequence { if (it.moveToNext()) "${it.getInt(0)} ${it.getString(1)} ${it.getString(2)}" else null }.toList() }
    }

    @Test
    fun syncGalleryImagesStoresFeaturedAndRegularImagesAndDeletesStaleGalleries() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), UWDatabase::class.java)
            .allowMainThreadQueries().build()
        // The performance DAO is cast to the syncer type, so the test fails at this cast if that
        // DAO does not implement it.
        val syncer = database.performanceDao() as GalleryImageSyncer

        syncer.syncGalleryImages(listOf(
            Gallery(1, "Friday", listOf(GalleryImage("f1.jpg")), listOf(GalleryImage("a.jpg"), GalleryImage("b.jpg"))),
            Gallery(2, "Saturday", emptyList(), listOf(GalleryImage("c.jpg")))
        ))
        assertEquals(listOf("1 featured f1.jpg", "1 regular a.jpg", "1 regular b.jpg", "2 regular c.jpg"), imageRows(database))

        // Gallery 1 is renamed and gallery 2 is gone: its images go with it.
        syncer.syncGalleryImages(listOf(Gallery(1, "Friday night", emptyList(), listOf(GalleryImage("a.jpg")))))

        assertEquals(listOf("Friday night"), database.galleryDao().galleries().map { it.name })
        assertEquals(listOf("1 featured f1.jpg", "1 regular a.jpg", "1 regular b.jpg"), imageRows(database))
        database.close()
    }
}
