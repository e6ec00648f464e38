package unnamed;

/** A piece of an immutable byte string. */
public abstract class ByteChunk {
    public abstract int size();

    /** Whether the piece's depth is small enough for its length (flat pieces always are). */
    public abstract boolean isBalanced();
}
