package unnamed;

/**
 * Kotlin's indexOf over an iterable under the name the files use: the position of the first
 * equal element, or -1.
 */
public final class CollectionSearch {
    private CollectionSearch() {
    }

    public static int indexOf(Object element, Iterable<?> items) {
        return kotlin.collections.CollectionsKt.indexOf(items, element);
    }
}
