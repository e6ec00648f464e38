package unnamed;

/**
 * A value handed out on demand; this form holds one already made.
 */
public class LazyValue {
    public final Object value;

    public LazyValue(Object value) {
        this.value = value;
    }

    public Object invoke() {
        return this.value;
    }
}
