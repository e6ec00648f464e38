package unnamed;

public final class Checks {
    /**
     * Always throws: a required value was null.
     */
    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }
}
