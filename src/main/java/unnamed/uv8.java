package unnamed;

public final class uv8 {
    /**
     * A negative count or size is rejected.
     */
    public static void y(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("Negative value: " + value);
        }
    }
}
