package unnamed;

/** Resolves class declarations; null for those it does not know. */
public interface ClassResolver {
    ResolvedClass resolve(ClassDescriptor descriptor);
}
