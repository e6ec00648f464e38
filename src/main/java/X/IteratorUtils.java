/*
 * Advances the iterator and casts its element to JabberId; any other element type throws
 * ClassCastException.
 */
package X;

import java.util.Iterator;

public final class IteratorUtils {
    private IteratorUtils() {
    }

    public static JabberId nextJabberId(Iterator iterator) {
        return (JabberId) iterator.next();
    }
}
