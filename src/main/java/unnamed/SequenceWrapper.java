/*
 * A set of type attributes stored in one of three ways, chosen by kind. Kind 0 holds a plain list
 * of attributes. Kind 1 holds a list of attribute sets that are searched and iterated as one
 * flattened sequence. Kind 2 holds a single key. Every method switches on kind; the list
 * constructor takes kind as given, and the key constructor fixes it at 2.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SequenceWrapper implements TypeAttributes {
    public final Object value;
    public final int kind;
    @Override
    public TypeAttribute findFirst(AttributeKey predicate) {
	    switch (kind) {
		    // Hands this wrapper to the shared default search.
		    case 0: return CacheKey.defaultFindFirst(this, predicate);
		    case 1: {
			    predicate.getClass();
			    // Builds a lazy pipeline: each child set is mapped through an AttributeLookup for
			    // predicate, the result passes a SwitchingPredicate(6) filter with the false flag,
			    // and the first element yielded is returned, or null if there is none.
			    IterableSequence source2 = IterableSupport.asSequence((List<?>) value);
			    AttributeLookup filter = new AttributeLookup(predicate);
			    MappedSequence mapped = new MappedSequence(source2, filter);
			    SwitchingPredicate filtered = new SwitchingPredicate(6);
			    FilteredSequence filteredSequence = new FilteredSequence(mapped, false, filtered);
			    SequenceIterator iterator = new SequenceIterator(filteredSequence);
			    return (TypeAttribute) (iterator.hasNext() ? iterator.next() : null);
		    }
		    default:
			    predicate.getClass();
			    // Matches only by equals against the stored key. A hit returns the shared
			    // SingleAttribute instance.
			    return predicate.equals((AttributeKey) value) ? SingleAttribute.INSTANCE : null;
	    }
    }

    @Override
    public boolean isEmpty() {
	    switch (kind) {
		    case 0: return ((List<?>) value).isEmpty();
		    case 1: {
			    // True when the list is empty or every child set is empty. For example, [empty,
			    // empty] gives true, while [empty, one attribute] stops at the second child and
			    // gives false.
			    Iterable<?> iterable = (List<?>) value;
			    boolean z = iterable instanceof Collection;
			    boolean z2 = true;
			    if (!z || !((Collection<?>) iterable).isEmpty()) {
				    Iterator<?> iterator = iterable.iterator();
				    do {
					    if (!iterator.hasNext()) return z2;
				    } while (((TypeAttributes) iterator.next()).isEmpty());
				    return false;
			    }
			    return z2;
		    }
		    default: return false;
	    }
    }

    @Override
    public Iterator iterator() {
	    switch (kind) {
		    case 0: return ((List<?>)value).iterator();
		    case 1: {
			    FlattenTransform transform = FlattenTransform.INSTANCE;
			    IterableSequence source = IterableSupport.asSequence((List<?>) value);
			    transform.getClass();
			    // Yields each child set's attributes in turn, following list order.
			    FlattenedSequence flattened = new FlattenedSequence(source, transform, IteratorFunction.INSTANCE);
			    return new SequenceIterator(flattened);
		    }
		    default: return EmptyAttributes.INSTANCE.iterator();
	    }
    }

    public SequenceWrapper(int kind, List<?> list) {
	    this.kind = kind;
	    switch (kind) {
		    case 1:
			    // Only kind 1 null-checks the list here; other kinds store it unchecked.
			    list.getClass();
			    this.value = list;
			    return;
		    default:
			    this.value = list;
			    return;
	    }
    }

    @Override
    public String toString() {
	    switch (kind) {
		    case 0: return ((List<?>)value).toString();
		    default: return super.toString();
	    }
    }

    @Override
    public boolean anyMatch(AttributeKey predicate) {
	    switch (kind) {
		    case 0: return CacheKey.defaultAnyMatch(this, predicate);
		    case 1: {
			    predicate.getClass();
			    // Stops at the first child set that reports a match.
			    for (Object item : IterableSupport.asSequence((List<?>)value).source) {
				    if (((TypeAttributes) item).anyMatch(predicate))
					    return true;
			    }
			    return false;
		    }
		    default: return CacheKey.defaultAnyMatch(this, predicate);
	    }
    }

    public SequenceWrapper(AttributeKey key) {
	    this.kind = 2;
        // Throws NullPointerException on a null key.
        key.getClass();
        this.value = key;
    }
}
