package unnamed;

/** A type in a type model, made by its constructor. */
public interface KotlinType {
    TypeConstructor getConstructor();
}
