/*
 * Singleton predicate that reports whether a Node's properties contain the value 8.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class EnabledPredicate extends Lambda implements SingleArgFunction {

    public static final EnabledPredicate INSTANCE = new EnabledPredicate();

    public EnabledPredicate() {
        super(1);
    }

    public final Boolean invoke(final Node q) {
        return q.properties.has(8);
    }

    @Override
    public Object invoke(Object o) {
        // Casts the argument to Node and returns the boxed Boolean as Object.
        return invoke((Node) o);
    }
}
