/*
 * Joins the parts end to end with no separator, e.g. "a", "b" gives "ab".
 */
package unnamed;

public final class CommonHelpers {
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
