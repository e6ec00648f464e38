/*
 * Cache key that compares and hashes by the wrapped CacheRequest alone and can turn that request
 * into an ImmutableOptions from its four components.
 */
package unnamed;

public final class RequestKey extends CacheKey {
    public final CacheRequest key;
    public final Subscription3 pending;

    public RequestKey(CacheRequest key) {
        this.key = key;
        Subscription3 future = null;

        // pending stays null when ExceptionReporter.isEmpty reports the key as empty; otherwise it
        // holds a Subscription3 bound to key. It plays no part in equality.
        if (!ExceptionReporter.isEmpty(key)) {
            future = bk.a();
            Subscription3.bind(future, key);
        }

        this.pending = future;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof RequestKey && key.equals(((RequestKey) o).key));
    }

    @Override
    public final int hashCode() {
        // Because this equals works according to contents of 'key', then only key's content matter in hashcode.
        return this.key.hashCode();
    }

    @Override
    public final ImmutableOptions toImmutable() {
        return new ImmutableOptions(key.first, key.second, key.third, key.fourth);
    }
}
