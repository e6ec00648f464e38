/*
 * A ValueNode subclass that adds one mutable long field.
 */
package unnamed;

public final class TimedValue extends ValueNode {
    public long value;
}
