package unnamed;

/**
 * Exposes one value that can be reset.
 */
public interface ValueHolder2 {
    void reset();

    Object getValue();
}
