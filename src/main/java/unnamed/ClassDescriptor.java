package unnamed;

/** A class declaration in a type model. */
public interface ClassDescriptor extends ErrorKind {
    TypeConstructor getTypeConstructor();
}
