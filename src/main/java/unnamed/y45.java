/*
 * Wraps one string, stored as given (null included) in final field a.
 */
package unnamed;

public final class y45 {
    public final String a;

    public y45(String name) {
        this.a = name;
    }
}
