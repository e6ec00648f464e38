/*
 * Answers current, isEnabled and isPrecached by delegating to the ParentLookup held in parentRef,
 * giving EMPTY or false while that is empty. The constructor keeps the source and hands it a
 * TaggedCallback tagged 5 through whenAvailable.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ParentLookup {
    public final DeferredValue source;

    public ParentLookup(DeferredValue initialSource) {
        source = initialSource;
        initialSource.whenAvailable(new TaggedCallback(this, 5));
    }

    public static final CompatHelper EMPTY = new CompatHelper(5);
    public final AtomicReference<ParentLookup> parentRef = new AtomicReference<>(null);

    public final CompatHelper current() {
        ParentLookup current = (ParentLookup) parentRef.get();
        if (current == null) {
            return EMPTY;
        }
        // Recurses down the parentRef chain until a lookup with an empty parentRef answers EMPTY.
        return current.current();
    }

    public final boolean isEnabled() {
        ParentLookup current = (ParentLookup) parentRef.get();
        // False unless a parent is set and reports enabled.
        return current != null && current.isEnabled();
    }

    public final boolean isPrecached() {
        ParentLookup current = (ParentLookup) parentRef.get();
        return current != null && current.isPrecached();
    }
}
