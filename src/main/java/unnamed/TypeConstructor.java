package unnamed;

import java.util.Collection;

/** The constructor of a type: its declaration and direct supertypes. */
public interface TypeConstructor {
    Collection<KotlinType> getSupertypes();

    ErrorKind getDescriptor();
}
