/*
 * Maps zt0 constants to switch case numbers: INSTANT_SECONDS to 1, OFFSET_SECONDS to 2 and any
 * other constant to 0. A constant that is missing at run time is skipped through the caught
 * NoSuchFieldError.
 */
package unnamed;

public abstract class ChronoFieldSwitchMapping {
        public static final int[] $SwitchMap$unnamed$zt0 = new int[zt0.values().length];

        static {
                try { $SwitchMap$unnamed$zt0[zt0.INSTANT_SECONDS.ordinal()] = 1; } catch (NoSuchFieldError e) { }
                try { $SwitchMap$unnamed$zt0[zt0.OFFSET_SECONDS.ordinal()] = 2; } catch (NoSuchFieldError e) { }
        }
}
