package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection helpers under the name the files use.
 */
public final class KotlinCollections {
    private KotlinCollections() {
    }

    /** The list's last element; an empty list throws. */
    public static Object x0(List list) {
        return CollectionsKt.last(list);
    }
}
