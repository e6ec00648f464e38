/*
 * Zero-argument function that reads the owner's lazily held supertypes and returns a new list with
 * each entry refined by the stored argument. A null supertype list is treated as empty, and the
 * result is then an empty list.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import java.util.ArrayList;
import java.util.List;

public final class SupertypesInvoker extends Lambda implements Function0 {
    final SupertypeSource owner;
    final Argument kotlinTypeRefiner;



    public SupertypesInvoker(final SupertypeSource owner, final Argument argument) {
        // Arity 0 matches Function0.
        super(0);

        this.owner = owner;
        this.kotlinTypeRefiner = argument;
    }

    @Override
    public final List<KotlinTypeNode> invoke() {
        final List supertypes = (List) this.owner.supertypes.getValue();
        final Iterable iterable = (Iterable) (supertypes == null ? EmptyList.INSTANCE : supertypes);
        final Argument argument = this.kotlinTypeRefiner;
        // Presized from the iterable, with 10 as the fallback capacity when its size is not known.
        final ArrayList<KotlinTypeNode> collection = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (final KotlinTypeNode next : (Iterable<KotlinTypeNode>) iterable) {
            collection.add(next.refine(argument));
        }
        return collection;
    }
}
