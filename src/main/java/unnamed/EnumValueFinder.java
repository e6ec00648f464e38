/*
 * Maps a protobuf enum number to its ProtoEnums.Kind constant through valueOf.
 */
package unnamed;

public final class EnumValueFinder implements EnumLiteMap {
    @Override
    public final EnumLite findValueByNumber(int i) {
        return ProtoEnums.Kind.valueOf(i);
    }
}
