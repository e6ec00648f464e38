/*
 * Static checks over compiler declarations that recognize inline (value) classes. A class counts
 * as inline only when its inline-class representation is an InlineRepresentation. Type-level
 * checks first resolve the type's constructor to its declaration. The property check and the
 * underlying-type lookup both read that same representation, taking its underlyingName or its
 * underlyingType.
 */
package unnamed;

public abstract class InlineClassUtils {
    public static final int $stable;

    public static final boolean isInlineClassDescriptor(Declaration descriptor) {
        // Yields false for any declaration that is not a ClassDeclaration, and for one whose
        // representation is null or of another ValueRepresentation kind.
        return descriptor instanceof ClassDeclaration && ((ClassDeclaration)descriptor).getInlineClassRepresentation() instanceof InlineRepresentation;
    }

    public static final boolean isInlineClassType(KotlinType type) {
        Classifier classifier = type.getConstructor().getDeclarationDescriptor();
        // A type whose constructor resolves to no declaration is not inline.
        return classifier != null ? isInlineClassDescriptor(classifier) : false;
    }

    public static final boolean isUnderlyingPropertyOfInlineClass(PropertyDeclaration property) {
        // Extension properties are rejected outright. Any other property matches when its name
        // equals the underlying name of its containing inline class.
        if (property.getExtensionReceiver() == null) {
            Declaration container = property.getContainingDeclaration();
            ClassDeclaration classDeclaration = container instanceof ClassDeclaration ? (ClassDeclaration)container : null;
            SimpleName underlyingName = null;
            if (classDeclaration != null) {
                int marker = DescriptorHelpers.marker;
                ValueRepresentation representation = classDeclaration.getInlineClassRepresentation();
                InlineRepresentation inlineRepresentation = representation instanceof InlineRepresentation ? (InlineRepresentation)representation : null;
                if (inlineRepresentation != null) {
                    underlyingName = inlineRepresentation.underlyingName;
                }
            }

            if (Equality.areEqual(underlyingName, property.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the underlying type of the inline class behind type. Returns null when the
     * declaration is missing, is not a class, or the class is not inline.
     */
    public static final UnderlyingType inlineClassUnderlyingType(KotlinType type) {
        Classifier classifier = type.getConstructor().getDeclarationDescriptor();
        ClassDeclaration classDeclaration = classifier instanceof ClassDeclaration ? (ClassDeclaration)classifier : null;
        if (classDeclaration != null) {
            int marker = DescriptorHelpers.marker;
            ValueRepresentation representation = classDeclaration.getInlineClassRepresentation();
            InlineRepresentation inlineRepresentation = representation instanceof InlineRepresentation ? (InlineRepresentation)representation : null;
            if (inlineRepresentation != null) {
                return (UnderlyingType)inlineRepresentation.underlyingType;
            }
        }
        return null;
    }

    static {
        $stable = 0;
        ClassIdentifier.topLevel(new QualifiedName("kotlin.jvm.JvmInline"));
    }
}
