package unnamed;

/**
 * Keys of the map's POI features.
 */
public final class Constants {
    /** The feature property that holds the POI's category (its annotation type's label). */
    public static final String POI_CATEGORY_KEY = "category";

    private Constants() {
    }
}
