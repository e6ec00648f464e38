/*
 * Table from TriState ordinal to case numbers 1 to 3 for switches. A constant missing at run time
 * throws NoSuchFieldError, which is caught, so its slot stays 0.
 */
package unnamed;

/**
 * Maps {@link TriState} constants to switch case numbers.
 */
public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$unnamed$TriState;

    static {
        int[] cases = new int[TriState.values().length];
        try {
            cases[TriState.On.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[TriState.Off.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[TriState.Indeterminate.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$TriState = cases;
    }
}
