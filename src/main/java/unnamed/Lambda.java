package unnamed;

/**
 * Kotlin's lambda base class (it carries the arity) under the name the files use.
 */
public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
