/*
 * A Result carrying a payload and its index, with kind passed to the superclass.
 */
package unnamed;

public final class IndexedPayload extends Result {
    public final Object payload;
    public final int index;

    public IndexedPayload(int index, int kind, Object payload) {
        super(kind);
        this.payload = payload;
        this.index = index;
    }
}
