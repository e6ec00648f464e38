/*
 * Defines an integer value subtype with one shared instance that holds zero.
 */
package unnamed;

public final class ZeroValue extends IntValue {
    public static final ZeroValue ZERO = new ZeroValue(0);

    public ZeroValue(int i) {
        super(i);
    }
}
