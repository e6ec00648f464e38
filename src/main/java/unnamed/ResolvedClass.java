package unnamed;

/** A class declaration after resolution. */
public interface ResolvedClass {
}
