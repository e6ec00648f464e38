package unnamed;

/** A declaration in a type model; getOriginal gives the declaration it was substituted from (or itself). */
public interface ErrorKind {
    ErrorKind getOriginal();
}
