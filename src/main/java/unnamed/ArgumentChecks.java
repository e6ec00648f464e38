package unnamed;

public final class ArgumentChecks {
    /**
     * A negative count or size is rejected.
     */
    public static void requireNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("Negative value: " + value);
        }
    }
}
