/*
 * Holds one static logger obtained by name through Loggers.
 */
package unnamed;

public abstract class DefaultTransformersLog {
    public static final Logger logger = Loggers.forName("io.ktor.client.plugins.defaultTransformers");
}
