package unnamed;

/**
 * A three-argument callback (a result list and two flags, as the repositories hand it on);
 * Kotlin's Function3 under the name the files use.
 */
public interface ErrorHandlerFunction<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
