package unnamed;

/** A constant value in a type model. */
public final class LiteralValue {
    public final Object value;

    public LiteralValue(Object value) {
        this.value = value;
    }
}
