package unnamed;

/**
 * LiveData subclass; the no-argument form starts without a value.
 */
public class ValueWrapper extends LiveData {
    public ValueWrapper() {
    }

    public ValueWrapper(Object value) {
        super(value);
    }
}
