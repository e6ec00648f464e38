/*
 * Holds an ObjectPool created with argument 17. It is exposed as both pool and sharedPool, which
 * start as the same instance.
 */
package unnamed;

public final class PoolHolder {
    public final ObjectPool pool;
    public final ObjectPool sharedPool;
    public Cancellable listener;
    public boolean dirty;

    public PoolHolder() {
        super();
        this.pool = new ObjectPool(17);
        this.sharedPool = this.pool;
    }
}
