/*
 * Holds one shared Dispatcher, taken from a factory built with the default config when the class
 * initializes.
 */
package unnamed;

public abstract class DispatcherHolder {

    public static final Dispatcher defaultDispatcher;

    static {
        defaultDispatcher = DispatcherFactory
                .create(
                        DispatcherConfig.defaultConfig)
                    .dispatcher;
    }
}
