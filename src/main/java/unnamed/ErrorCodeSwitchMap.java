/*
 * Lookup tables indexed by enum ordinal that map ConfigStatus constants to 1 to 3 and ConfigResult
 * constants to 1 to 2. Any constant not listed keeps the default 0.
 */
package unnamed;

public abstract class ErrorCodeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ConfigStatus = new int[ConfigStatus.values().length];
    public static final int[] $SwitchMap$unnamed$ConfigResult;

    static {
        // Each entry is guarded on its own, so a constant missing at runtime raises
        // NoSuchFieldError, is skipped, and the rest of the table still fills.
        try {
            $SwitchMap$unnamed$ConfigStatus[ConfigStatus.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ConfigStatus[ConfigStatus.BAD_CONFIG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ConfigStatus[ConfigStatus.AUTH_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ConfigResult = new int[ConfigResult.values().length];
        try {
            $SwitchMap$unnamed$ConfigResult[ConfigResult.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ConfigResult[ConfigResult.BAD_CONFIG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
