package unnamed;

import java.util.Collection;

/**
 * Kotlin's collectionSizeOrDefault under the name the files use.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }
}
