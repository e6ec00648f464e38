/*
 * Maps each RespectPolicy ordinal to a case number from 1 to 3 for switch statements; a constant
 * missing at run time is skipped and its slot stays 0.
 */
package unnamed;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$RespectPolicy;

    static {
        int[] iArr = new int[RespectPolicy.values().length];
        try {
            iArr[RespectPolicy.RESPECT_PERFORMANCE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[RespectPolicy.IGNORE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[RespectPolicy.RESPECT_ALL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$unnamed$RespectPolicy = iArr;
    }
}
