/*
 * Presents an owner's annotations as an AnnotationSet by mapping each raw AnnotationSource through
 * a memoized function built from the resolver context's storage. findAnnotation prefers the mapped
 * source for a name and otherwise falls back to AnnotationMapper.mapAnnotation. Iteration yields
 * every mapped annotation, then the one mapAnnotation gives for WellKnownNames.mappedAnnotation,
 * all passed through a FilterSequence.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredAnnotations implements AnnotationSet {
    public final ResolverContext context;
    public final AnnotationOwner annotations;
    public final boolean enabled;
    public final MemoizedLookup mapper;

    public FilteredAnnotations(
        ResolverContext context,
        AnnotationOwner annotations,
        boolean enabled) {
        this.context = context;
        this.annotations = annotations;
        this.enabled = enabled;
        // The context's storage must be a CachingStorage or this cast throws; the function wraps
        // an AnnotationLoader bound to this instance.
        this.mapper = ((CachingStorage) this.context.components.storage).createMemoizedFunction(new AnnotationLoader(this));
    }

    @Override
    public boolean isEmpty() {
        return this.annotations.getAnnotations().isEmpty();
    }

    @Override
    public ValueHolder3 findAnnotation(QualifiedName fqName) {
        final AnnotationSource source = this.annotations.findAnnotation(fqName);
        if (source != null) {
            // A source that the loader maps to null is treated like an absent one and falls
            // through to the mapper.
            final ValueHolder3 s = (ValueHolder3) this.mapper.invoke(source);
            if (s != null) {
                return s;
            }
        }
        return AnnotationMapper.mapAnnotation(fqName, this.annotations, this.context);
    }

    @Override
    public boolean hasAnnotation(QualifiedName fqName) {
        return CacheKey.hasAnnotation(this, fqName);
    }

    @Override
    public Iterator iterator() {
        // mapAnnotation runs as soon as iterator() is called, because its result is an argument to
        // LazySequence. The mapped owner annotations come first, then that extra entry, and the
        // FilterSequence with ElementFilter(6) decides which elements survive.
        FilterSequence filtered = new FilterSequence(
                SequenceOps.flatten(
                        ArraySequences.asSequence(
                                new ElementSequence[]{
                                        new MappedSequence(
                                                IterableSequences.asSequence((Iterable) this.annotations.getAnnotations()),
                                                this.mapper
                                        ),
                                        new LazySequence(
                                                AnnotationMapper.mapAnnotation(
                                                        WellKnownNames.mappedAnnotation,
                                                        this.annotations,
                                                        this.context
                                                ),
                                                3
                                        )
                                }
                        )
                ),
                false,
                new ElementFilter(6)
        );

        return new FilterIterator(filtered);
    }

}
