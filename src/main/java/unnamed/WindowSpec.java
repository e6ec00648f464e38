package unnamed;

/**
 * The storage in use and the most the store may use, in bytes.
 */
public final class WindowSpec {
    public final TimestampPair storage;

    public WindowSpec(TimestampPair storage) {
        this.storage = storage;
    }
}
