/*
 * Factory that builds OkHttp-backed client engines. It creates fresh settings, seeds their client
 * configuration, lets the caller's block adjust them, and then builds the engine.
 */
package unnamed;

public final class OkHttpEngineFactory implements EngineFactory {
    public static final OkHttpEngineFactory INSTANCE = new OkHttpEngineFactory();

    @Override
    public ClientEngine createEngine(EngineConfigBlock configBlock) {
        Object obj = OkHttpBackedEngine.shared;
        OkHttpEngineSettings o = new OkHttpEngineSettings();
        o.clientConfig = new IndexedCallback(22);
        // The block runs after clientConfig is set, so the caller can change or replace that
        // default.
        configBlock.invoke(o);
        return new OkHttpBackedEngine(o);
    }

    /**
     * Every instance of this class is equal to every other and shares one constant hash.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof OkHttpEngineFactory);
    }

    public int hashCode() {
        return -1133440277;
    }

    public String toString() {
        return "OkHttp";
    }
}
