/*
 * Builds a lookup from vc4 constants to the case numbers of a switch over them: ENABLED maps to 1,
 * DISABLED to 2, DESTROYED to 3, and any other constant to 0.
 */
package unnamed;

public abstract class ConnectionStateSwitchMap {
    public static final int[] $SwitchMap$unnamed$vc4 = new int[vc4.values().length];

    static {
        // Each entry is set in its own try, so a constant missing at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            $SwitchMap$unnamed$vc4[vc4.ENABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$vc4[vc4.DISABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$vc4[vc4.DESTROYED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
