package unnamed;

/**
 * A one-argument callback: Kotlin's Function1, the same as unnamed.Function1, under the name the files use.
 */
public interface UnaryFunction<P1, R> extends Function1<P1, R> {
}
