package unnamed;

/**
 * Small text helpers.
 */
public final class CommonUtils {

    /** The prefix followed by the number, e.g. "Response code: 404". */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
