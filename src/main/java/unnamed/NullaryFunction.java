package unnamed;

/**
 * A callback without arguments: Kotlin's Function0, the same as unnamed.g03, under the name the
 * files use.
 */
public interface NullaryFunction<R> extends g03<R> {
}
