package unnamed;

/** A type in a type model, made by its constructor. */
public interface TypedValue2 {
    TypeConstructor getConstructor();
}
