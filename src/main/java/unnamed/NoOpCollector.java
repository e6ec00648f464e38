package unnamed;

import kotlin.Unit;

/**
 * A collector that ignores every value it receives.
 */
public final class NoOpCollector implements ValueCollector {

    public static final NoOpCollector INSTANCE = new NoOpCollector();
    @Override
    public Object emit(Object o, SuspendHandle continuation) {
        // Returns Unit at once, never suspending, and drops the value.
        return Unit.INSTANCE;
    }
}
