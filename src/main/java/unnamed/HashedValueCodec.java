/*
 * Formats a parameter by handing the visitor the value's hashCode in HEX form, together with the
 * inherited settings.
 */
package unnamed;

public final class HashedValueCodec extends FormatParameter {
    @Override
    public final void accept(final ParameterVisitor visitor, Object value) {
        // value must not be null, since hashCode is called on it directly.
        visitor.visit(value.hashCode(), FormatKind.HEX, (FormatSettings) options);
    }

    public HashedValueCodec(final FormatSettings settings, final int index) {
        super(settings, index);
    }
}
