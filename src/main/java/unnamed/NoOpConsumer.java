/*
 * Shared single-argument callback that accepts a ConsumedItem and does nothing with it; the
 * generic invoke casts its argument, so anything that is not a ConsumedItem throws
 * ClassCastException.
 */
package unnamed;

public final class NoOpConsumer extends BaseLambda implements SingleArgFunction {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    public NoOpConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        invoke((ConsumedItem) value);
        return UnitResult.INSTANCE;
    }

    public final void invoke(ConsumedItem item) {
        // Intentionally ignores the item.
    }
}
