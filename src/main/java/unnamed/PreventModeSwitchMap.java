package unnamed;

// Maps the prevent modes to the indices used by switch statements.
public abstract class PreventModeSwitchMap {
    /**
     * Indexed by ordinal: PREVENT gives 1 and PREVENT_WHEN_EMPTY gives 2. Any other constant stays
     * 0.
     */
    public static final int[] $SwitchMap$unnamed$PreventMode = new int[PreventMode.values().length];

    static {
        // A constant missing at runtime leaves its slot at 0 instead of failing.
        try {
            $SwitchMap$unnamed$PreventMode[PreventMode.PREVENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PreventMode[PreventMode.PREVENT_WHEN_EMPTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
