package unnamed;

/**
 * Kotlin's collection helpers under the name the files use.
 */
public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static int indexOf(Object element, Iterable<?> items) {
        return CollectionSearch.indexOf(element, items);
    }
}
