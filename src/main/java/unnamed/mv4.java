/*
 * Each one-letter method passes its call straight to the inherited long-keyed map method of the
 * same role and adds no logic of its own.
 */
package unnamed;

/**
 * androidx.collection's LongSparseArray (LongKeyMap) under the short names the schedule loaders call.
 */
public final class mv4 extends LongKeyMap {
    /**
     * The argument is ignored: the superclass is always built from a null LongKeyMap.
     */
    public mv4(Object unused) {
        super((LongKeyMap) null);
    }

    public final boolean e() {
        return isEmpty();
    }

    public final int i() {
        return size();
    }

    public final long f(int index) {
        return keyAt(index);
    }

    public final void g(long key, Object value) {
        put(key, value);
    }

    public final Object c(long key) {
        return get(key);
    }

    public final boolean b(long key) {
        return containsKey(key);
    }
}
