/*
 * Zero-argument Kotlin function that returns the supertype list it was built with, unchanged, each
 * time it is invoked.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import java.util.List;

public final class LazySupertypes extends Lambda implements Function0 {
    final List<TypeReference> $supertypes;

    public LazySupertypes(List<? extends TypeReference> list) {
        // Arity 0 matches Function0.
        super(0);
        this.$supertypes = (List<TypeReference>) list;
    }

    @Override
    public final List<TypeReference> invoke() {
        return this.$supertypes;
    }
}
