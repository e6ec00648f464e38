package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin's lambda base class (it carries the arity) under the name the files use.
 */
public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {

    public LambdaBase(int arity) {
        super(arity);
    }
}
