/*
 * Resolves a numeric enum value through ProjectionEnums.valueMap.
 */
package unnamed;

public final class ProtoEnumLookup implements InternalEnumLookup {
    @Override
    public final ns3 findValueByNumber(int number) {
        return ProjectionEnums.valueMap.valueOf(number);
    }
}
