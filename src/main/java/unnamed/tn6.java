package unnamed;

/**
 * A box for a value that lambdas share and read at call time (Kotlin's Ref.ObjectRef) under the
 * name the files use.
 */
public final class tn6 {
    public Object element;
}
