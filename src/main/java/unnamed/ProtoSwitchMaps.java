/*
 * Two lookup tables indexed by enum ordinal: ValueType maps BYTE_STRING, MESSAGE and STRING to 1,
 * 2 and 3, and ValueNode.Kind maps MAP, VECTOR and SCALAR to 1, 2 and 3. Any other constant maps
 * to 0.
 */
package unnamed;

public abstract class ProtoSwitchMaps {
    /**
     * This initializer runs before the static block below, so the array exists before it is
     * filled.
     */
    public static final int[] $SwitchMap$unnamed$ValueType = new int[ValueType.values().length];
    public static final int[] $SwitchMap$unnamed$ValueNode$Kind;

    static {
        // Each entry sits in its own try block, so a constant that is missing at run time leaves
        // only its own slot at 0.
        try {
            $SwitchMap$unnamed$ValueType[ValueType.BYTE_STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ValueType[ValueType.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$unnamed$ValueType[ValueType.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $SwitchMap$unnamed$ValueNode$Kind = new int[ValueNode.Kind.values().length];
        try {
            $SwitchMap$unnamed$ValueNode$Kind[ValueNode.Kind.MAP.ordinal()] = 1;
        } catch (NoSuchFieldError e4) {
        }
        try {
            $SwitchMap$unnamed$ValueNode$Kind[ValueNode.Kind.VECTOR.ordinal()] = 2;
        } catch (NoSuchFieldError e5) {
        }
        try {
            $SwitchMap$unnamed$ValueNode$Kind[ValueNode.Kind.SCALAR.ordinal()] = 3;
        } catch (NoSuchFieldError e6) {
        }
    }
}
