/*
 * Maps a protobuf enum number to its Kind value through ProjectionEnums.Kind.valueOf.
 */
package unnamed;

public final class EnumValueLookup2 implements EnumValueMap {
    @Override
    public final EnumValue findValueByNumber(int number) {
        return ProjectionEnums.Kind.valueOf(number);
    }
}
