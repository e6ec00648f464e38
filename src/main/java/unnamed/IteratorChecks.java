package unnamed;

import java.util.Iterator;

/** The error for an iterator that holds an element where none may be left. */
public final class IteratorChecks {

    public static IllegalStateException unexpectedElement(Iterator iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }
}
