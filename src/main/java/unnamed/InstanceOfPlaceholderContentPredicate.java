/*
 * A shared, stateless single-argument predicate that reports whether a node's content is a
 * PlaceholderContent.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class InstanceOfPlaceholderContentPredicate extends Lambda implements SingleArgFunction {
    public static final InstanceOfPlaceholderContentPredicate INSTANCE = new InstanceOfPlaceholderContentPredicate();

    public InstanceOfPlaceholderContentPredicate() {
        super(1);
    }

    public final Boolean invoke(NodeElement x) {
        return Boolean.valueOf(x.getContent() instanceof PlaceholderContent);
    }

    @Override
    public Object invoke(Object o) {
        // The generic entry point casts its argument to NodeElement, so any other type throws
        // ClassCastException.
        return invoke((NodeElement) o);
    }
}
