package unnamed;

/** A result holder: the value, the role tag and the input it was made from. */
public final class RendererSetup {
    public final Object value;
    public final int tag;
    public final Object source;

    public RendererSetup(Object value, int tag, Object source) {
        this.value = value;
        this.tag = tag;
        this.source = source;
    }
}
