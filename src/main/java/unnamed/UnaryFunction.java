package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback: Kotlin's Function1 under the name the files use.
 */
public interface UnaryFunction<P1, R> extends Function1<P1, R> {
}
