/*
 * Creates a WeakTaskMvRxViewModel for the given owner and context.
 */
package unnamed;

public final class CoroutineFactory implements FactoryProvider {
    @Override
    public final TaskViewModel create(ViewModelOwner owner, ViewModelContext context) {
        return new WeakTaskMvRxViewModel(owner, context);
    }

    @Override
    public final boolean equals(Object that) {
        // Every CoroutineFactory equals every other one, and hashCode depends only on the class,
        // which keeps the two consistent.
        return that instanceof CoroutineFactory;
    }

    @Override
    public final int hashCode() {
        return CoroutineFactory.class.hashCode();
    }
}
