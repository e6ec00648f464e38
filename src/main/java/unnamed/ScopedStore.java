/*
 * Pairs a scope with a StoreImpl built from the id, fetcher, scope and source of truth. The same
 * scope object is kept here and given to the store.
 */
package unnamed;

public final class ScopedStore {

    public final StoreImpl store;
    public final StoreScope scope;

    /**
     * Creates the backing store within the given scope.
     */
    public ScopedStore(
            final long id,
            final StoreFetcher fetcher,
            final StoreScope scope,
            final TruthSource sourceOfTruth
    ) {
        this.scope = scope;
        this.store = new StoreImpl(id, fetcher, scope, sourceOfTruth);
    }
}
