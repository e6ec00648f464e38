package unnamed;

/**
 * A box for a value that lambdas share and read at call time (Kotlin's Ref.ObjectRef).
 */
public final class ObjectHolder<T> {
    public T element;
}
