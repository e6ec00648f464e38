package unnamed;

/**
 * A one-argument callback: Kotlin's Function1 under the name the files use.
 */
public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
