/*
 * Type substitution backed by a source object whose shape depends on kind: kind 0 uses a list of
 * type constructors, and other kinds use a map from constructor to projection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class SubstitutionScope extends TypeSubstitutionBase {
    public final int kind;
    public final Object source;

    public SubstitutionScope(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public boolean canRemove() {
        switch (this.kind) {
            case 1:
                // Kind 1 reports removal as not allowed and takes its emptiness straight from the
                // map.
                return false;
            default:
                return super.canRemove();
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 1:
                return ((Map) this.source).isEmpty();
            default:
                return super.isEmpty();
        }
    }

    @Override
    public final TypeProjection get(TypeConstructor typeConstructor) {
        switch (this.kind) {
            case 0:
                if (((ArrayList) this.source).contains(typeConstructor)) {
                    ClassifierDescriptor declarationDescriptor = typeConstructor.getDeclarationDescriptor();
                    // A listed constructor maps to a projection of its own type parameter
                    // descriptor; unlisted ones get null.
                    return TypeUtils.createProjection((TypeParameterDescriptor) declarationDescriptor);
                }
                return null;
            default:
                return (TypeProjection) ((Map) this.source).get(typeConstructor);
        }
    }
}
