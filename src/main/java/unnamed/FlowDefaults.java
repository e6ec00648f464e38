package unnamed;

public abstract class FlowDefaults {
    public static final int concurrency;

    static {
        // concurrency stays 0 whatever the property holds.
        concurrency = 0;
        // The property is read, but its value is not kept.
        SharedUtils.readSystemProp("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }
}
