package unnamed;

/**
 * Kotlin's lambda base class (it carries the arity) under the name the files use.
 */
public abstract class pg4<R> extends kotlin.jvm.internal.Lambda<R> {
    public pg4(int arity) {
        super(arity);
    }
}
