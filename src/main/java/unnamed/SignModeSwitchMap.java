/*
 * Maps each SignMode ordinal to a fixed case number from 1 to 4, in a table built once in the
 * static initializer, for code that switches on sign mode.
 */
package unnamed;

public abstract class SignModeSwitchMap {
    /**
     * A constant missing at run time leaves its slot at 0, since each assignment catches
     * NoSuchFieldError.
     */
    public static final int[] $SwitchMap$unnamed$SignMode = new int[SignMode.values().length];

    static {
        try {
            $SwitchMap$unnamed$SignMode[SignMode.EXCEEDS_PAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SignMode[SignMode.ALWAYS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SignMode[SignMode.NORMAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SignMode[SignMode.NOT_NEGATIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
