/*
 * Lookup table from RotationDirection ordinal to a small code: CounterClockwise gives 1, Clockwise
 * gives 2, and any other constant gives 0.
 */
package unnamed;

public abstract class DirectionSwitchMap {
    public static final int[] $SwitchMap$unnamed$RotationDirection;

    static {
        int[] map = new int[RotationDirection.values().length];
        // A constant missing at run time throws NoSuchFieldError. That error is swallowed, so the
        // constant's slot stays 0 and class loading still succeeds.
        try {
            map[RotationDirection.CounterClockwise.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[RotationDirection.Clockwise.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$RotationDirection = map;
    }
}
