/*
 * Lookup table indexed by AccessorKind ordinal, giving PROPERTY 1, PROPERTY_GETTER 2,
 * PROPERTY_SETTER 3 and any other constant 0, so a switch can branch on small case numbers; a
 * constant that is missing at run time just leaves its slot 0.
 */
package unnamed;

public abstract class AccessorKindSwitchMap {
    public static final int[] $SwitchMap$unnamed$AccessorKind;

    static {
        int[] iArr = new int[AccessorKind.values().length];
        try {
            iArr[AccessorKind.PROPERTY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AccessorKind.PROPERTY_GETTER.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[AccessorKind.PROPERTY_SETTER.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $SwitchMap$unnamed$AccessorKind = iArr;
    }
}
