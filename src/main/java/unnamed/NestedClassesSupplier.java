/*
 * Supplies the names of the classes declared inside the outer scope's wrapped Java class. The
 * declared classes pass a first filter, are mapped to names, pass a second filter and are
 * collected into a set, so duplicate names collapse into one.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import java.util.Collection;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class NestedClassesSupplier extends Lambda implements Function0 {
    final ReflectClassScope outer;

    @Override
    public final Set<Name> invoke() {
        // getDeclaredClasses returns an empty array when there are no nested classes, which gives
        // an empty set.
        Class[] declaredClasses = this.outer.classWrapper.jClass.getDeclaredClasses();
        ItemSequence sequence = ArrayHelpers.asSequence(declaredClasses);
        // Filter the declared classes, map them to names and filter the names
        FilteredSequence filtered = new FilteredSequence(sequence, false, EmptyNamePredicate.INSTANCE);
        MappedSequence mapped = new MappedSequence(filtered, ClassNameMapper.INSTANCE);
        ValueMapper mapper = new ValueMapper(6);
        return CollectionsKt.toSet((Iterable) (Collection) SequenceHelpers.toList(new FilteredSequence(mapped, false, mapper)));
    }

    public NestedClassesSupplier(final ReflectClassScope xi4) {
        super(0);
        this.outer = xi4;
    }
}
