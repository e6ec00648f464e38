/*
 * Two Sentinel markers, NONE and PENDING, plus wrap, which boxes a value in a ResultHolder and
 * replaces null with NullMarker.VALUE.
 */
package unnamed;

public abstract class ResultSentinels {
    public static final Sentinel none = new Sentinel("NONE", 6, (byte) 0);
    public static final Sentinel pending = new Sentinel("PENDING", 6, (byte) 0);

    public static final ResultHolder wrap(Object value) {
        if (value == null) {
            value = NullMarker.VALUE;
        }
        return new ResultHolder(value);
    }
}
