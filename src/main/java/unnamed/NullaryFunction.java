package unnamed;

/**
 * A callback without arguments: Kotlin's Function0 under the name the
 * files use.
 */
public interface NullaryFunction<R> extends kotlin.jvm.functions.Function0<R> {
}
