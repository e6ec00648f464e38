package unnamed;

public final class Checks {
    /**
     * Always throws: a required value was null.
     */
    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    /** Throws when value is null. */
    public static void requireNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
