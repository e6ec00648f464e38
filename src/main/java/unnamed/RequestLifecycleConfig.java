/*
 * Builds, once at class initialization, a logger and a plugin definition for the Ktor client's
 * request-lifecycle plugin, pairing a factory with a dispatch function.
 */
package unnamed;

public abstract class RequestLifecycleConfig {
    public static final PluginLogger LOGGER;
    public static final PluginDefinition lifecyclePlugin;

    static {
        PluginLogger logger = PluginLoggers.create("io.ktor.client.plugins.HttpRequestLifecycle");
        logger.getClass();
        LOGGER = logger;
        DispatchFunction dispatchFunction = new DispatchFunction(4);
        PluginFactory pluginFactory = new PluginFactory(7);
        lifecyclePlugin = new PluginDefinition("RequestLifecycle", pluginFactory, dispatchFunction);
    }
}
