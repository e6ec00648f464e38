/*
 * A stateless one-argument function that wraps a given Class in a new ClassRef, so the shared
 * INSTANCE can serve every caller.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ClassMetadataFunction extends Lambda implements SingleArgFunction {
    public static final ClassMetadataFunction INSTANCE = new ClassMetadataFunction();

    public ClassMetadataFunction() {
        super(1);
    }

    public final ClassRef invoke(Class<?> cls) {
        return new ClassRef(cls);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Class argument fails the cast with a ClassCastException.
        return invoke((Class) obj);
    }
}
