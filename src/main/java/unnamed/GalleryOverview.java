package unnamed;

/**
 * A photo gallery as its list shows it: id, title and the picture shown for it.
 */
public class GalleryOverview {
    public final int id;
    public final String title;
    public final String thumbnail;

    public GalleryOverview(int id, String title, String thumbnail) {
        this.id = id;
        this.title = title;
        this.thumbnail = thumbnail;
    }
}
