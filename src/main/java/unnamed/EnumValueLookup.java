/*
 * Resolves a numeric value to its ValueType constant through ValueType.valueOf.
 */
package unnamed;

public final class EnumValueLookup implements qs3 {
    @Override
    public final ns3 findValueByNumber(int i) {
        return ie6.ExtensionMessage.ExtensionValue.ValueType.valueOf(i);
    }
}
