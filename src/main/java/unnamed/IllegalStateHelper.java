/*
 * Static helpers that throw at once: two throw IllegalStateException, one
 * IllegalArgumentException, each carrying the given message.
 */
package unnamed;

public final class IllegalStateHelper {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static void failIllegal(String message) {
        throw new IllegalArgumentException(message);
    }
}
