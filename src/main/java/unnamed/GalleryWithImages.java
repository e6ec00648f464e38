package unnamed;

import com.syvinor.uwcore.ktx.database.entities.Gallery;
import com.syvinor.uwcore.ktx.database.entities.GalleryImage;

import java.util.List;

/**
 * A gallery of the app database with its images, featured ones first.
 */
public final class GalleryWithImages {
    public final Gallery gallery;
    public final List<GalleryImage> images;

    public GalleryWithImages(Gallery gallery, List<GalleryImage> images) {
        this.gallery = gallery;
        this.images = images;
    }
}
