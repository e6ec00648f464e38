/*
 * Runs one parameterised query on the syncer's database and maps each row to a GalleryImage; call
 * and images give the same result.
 */
package unnamed;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.syvinor.uwcore.ktx.database.entities.GalleryImage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the images of one gallery from the app database, featured ones first, then by image.
 */
public final class GalleryImagesQuery implements Callable<List<GalleryImage>> {
    public final int galleryId;
    public final int kind;
    public final GalleryImageSyncerImpl dao;

    public GalleryImagesQuery(int galleryId, int kind, GalleryImageSyncerImpl dao) {
        this.galleryId = galleryId;
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public List<GalleryImage> call() {
        return images(dao, galleryId);
    }

    public static List<GalleryImage> images(GalleryImageSyncerImpl dao, int galleryId) {
        List<GalleryImage> images = new ArrayList<>();
        // Try-with-resources closes the cursor even when reading a row throws; the id is bound as
        // an argument rather than spliced into the SQL, and rows are sorted by type, then image.
        try (Cursor cursor = dao.getDatabase().query(new SimpleSQLiteQuery(
                "SELECT `image`, `thumb`, `type`, `galleryId` FROM `gallery_images` WHERE `galleryId` = ? ORDER BY `type`, `image`",
                new Object[]{galleryId}))) {
            while (cursor.moveToNext()) {
                // Columns are read by their order in the SELECT; only thumb is checked for null,
                // the others are read directly.
                images.add(new GalleryImage(cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.getString(2), cursor.getInt(3)));
            }
        }
        // A gallery with no rows gives an empty list, never null.
        return images;
    }
}
