package unnamed;

import com.syvinor.uwcore.ktx.database.entities.Gallery;
import com.syvinor.uwcore.ktx.database.entities.GalleryImage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A query of the app database for a live list: kind 13 reads the galleries that have images, with
 * their images, in gallery order.
 */
public final class ProviderFactory implements Callable<List<GalleryWithImages>> {
    public final GalleryImageSyncerImpl syncer;
    public final int kind;

    public ProviderFactory(GalleryImageSyncerImpl syncer, int kind) {
        this.syncer = syncer;
        this.kind = kind;
    }

    @Override
    public List<GalleryWithImages> call() {
        List<GalleryWithImages> result = new ArrayList<>();
        for (Gallery gallery : syncer.getDatabase().galleryDao().galleries()) {
            List<GalleryImage> images = GalleryImagesQuery.images(syncer, gallery.getId());
            if (!images.isEmpty()) {
                result.add(new GalleryWithImages(gallery, images));
            }
        }
        return result;
    }
}
