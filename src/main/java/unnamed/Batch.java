package unnamed;

/** An instruction covering size slots, each of which gets one batch entry. */
public class Batch {
    public final int size;

    public Batch(int size) {
        this.size = size;
    }
}
