/*
 * Keeps a scope, a descriptor and a key together; the descriptor must be non-null, because the
 * constructor dereferences it first. A static insertion-ordered set and a lock object are shared
 * at class level.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class TypeKeyHolder
{
    public static final LinkedHashSet INSTANCES = new LinkedHashSet();
    public static final Object LOCK = new Object();
    public final Scope scope;
    public final ValueMapper descriptor;
    public final ValueFactory key;

    public TypeKeyHolder(Scope scope, ValueMapper descriptor, ValueFactory key)
    {
        descriptor.getClass();
        this.scope = scope;
        this.descriptor = descriptor;
        this.key = key;

    }
}
