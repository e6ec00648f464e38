package unnamed;

/**
 * Fails a view binding whose root view or a required view is missing.
 */
public final class Errors {
    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
