/*
 * Fills, once at class load, the table used by switches over WorkerState; each of the five listed
 * states gets a distinct case number from 1 to 5, and any other state keeps 0.
 */
package unnamed;

public abstract class ThreadStateMap {
    // Maps WorkerState ordinals to switch case indices.
    public static final int[] $SwitchMap$unnamed$WorkerState;

    static {
        // The table has one slot per state, and each assignment catches NoSuchFieldError, so a
        // constant missing at run time leaves only its own slot unset.
        int[] ordinals = new int[WorkerState.values().length];
        try {
            ordinals[WorkerState.PARKING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WorkerState.BLOCKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WorkerState.CPU_ACQUIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WorkerState.DORMANT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[WorkerState.TERMINATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$WorkerState = ordinals;
    }
}
