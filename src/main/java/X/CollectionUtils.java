package X;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * A new, empty destination shaped after the given list: it has room for as many items, and
     * the caller fills it with one mapped item per element.
     */
    public static AbstractCollection copyOf(List list) {
        return new ArrayList(list.size());
    }
}
