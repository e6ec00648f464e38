/*
 * Represents a captured type whose constructor is a CapturedProjection and which carries its own
 * attributes and nullability. It has no type arguments, and its member scope is an error scope.
 * refine, replaceAttributes and the two nullability methods each build a new instance rather than
 * changing fields. The int-flag constructor feeds the boolean constructor. Passing 32 sets neither
 * flag bit, so attributes and nullability pass through unchanged while definitelyNotNull becomes
 * false.
 */
package unnamed;

import java.util.List;

public final class CapturedTypeImpl extends InlineClassType implements RefinableType {
    public final ConstraintOrigin typeConstructor;
    public final CapturedProjection typeProjection;
    public final SimpleType delegateType;
    public final TypeAttributes attributes;
    public final boolean nullable;
    public final boolean definitelyNotNull;

    // flag 8 selects empty attributes, flag 16 a non-nullable type
    public CapturedTypeImpl(ConstraintOrigin constraintOrigin, CapturedProjection capturedProjection, SimpleType simpleType, TypeAttributes typeAttributes, boolean markedNullable, int flags) {
        // Example: flags 24 (8 and 16) give EMPTY attributes and nullable false, whatever was
        // passed in. Instances built through this constructor always get definitelyNotNull false.
        this(constraintOrigin, capturedProjection, simpleType, (flags & 8) != 0 ? TypeAttributes.EMPTY : typeAttributes, (flags & 0x10) != 0 ? false : markedNullable, false);
    }

    @Override
    public final List getArguments() {
        return EmptyArgumentList.INSTANCE;
    }

    @Override
    public final MemberScope getMemberScope() {
        return ErrorClassifiers.createErrorScope(ErrorScopeKind.CAPTURED_TYPE_SCOPE, true);
    }

    @Override
    public final TypeAttributes getAttributes() {
        return this.attributes;
    }

    @Override
    public final TypeConstructor getConstructor() {
        // The constructor reported is the projection, not the ConstraintOrigin stored in
        // typeConstructor.
        return this.typeProjection;
    }

    @Override
    public final boolean isMarkedNullable() {
        return this.nullable;
    }

    @Override
    public final CapturedTypeImpl refine(Argument argument) {
        CapturedProjection capturedProjection = this.typeProjection;
        TypeProjection projection = capturedProjection.projection.refine(argument);
        // A SupertypesInvoker over the argument is attached only when the source projection has a
        // supertypes supplier; otherwise none is attached.
        SupertypesInvoker invoker = capturedProjection.supertypesSupplier != null ? new SupertypesInvoker(capturedProjection, argument) : null;
        CapturedProjection original = capturedProjection.original;
        // Refining an already refined type links back to its existing original rather than to the
        // intermediate projection.
        CapturedProjection base = original == null ? capturedProjection : original;
        TypeParameterDescriptor typeParameter = capturedProjection.typeParameter;
        CapturedProjection refinedProjection = new CapturedProjection(projection, invoker, base, typeParameter);
        SimpleType delegate = this.delegateType;
        SimpleType simpleType = delegate != null ? delegate : null;
        return new CapturedTypeImpl(this.typeConstructor, refinedProjection, simpleType, this.attributes, this.nullable, 32);
    }

    @Override
    public final InlineClassType replaceAttributes(TypeAttributes typeAttributes) {
        // Unlike the nullability methods, this keeps the current definitelyNotNull value.
        return new CapturedTypeImpl(this.typeConstructor, this.typeProjection, this.delegateType, typeAttributes, this.nullable, this.definitelyNotNull);
    }

    public CapturedTypeImpl(ConstraintOrigin constraintOrigin, CapturedProjection capturedProjection, SimpleType simpleType, TypeAttributes typeAttributes, boolean markedNullable, boolean notNull) {
        this.typeConstructor = constraintOrigin;
        this.typeProjection = capturedProjection;
        this.delegateType = simpleType;
        this.attributes = typeAttributes;
        this.nullable = markedNullable;
        this.definitelyNotNull = notNull;
    }

    @Override
    public final InlineClassType withMarkedNullable(boolean markedNullable) {
        // Flag 32 keeps the attributes and the requested nullability but resets definitelyNotNull
        // to false.
        return new CapturedTypeImpl(this.typeConstructor, this.typeProjection, this.delegateType, this.attributes, markedNullable, 32);
    }

    @Override
    public final TypeModel refineWith(Argument argument) {
        return refine(argument);
    }

    @Override
    public final SimpleType withNullability(boolean markedNullable) {
        return new CapturedTypeImpl(this.typeConstructor, this.typeProjection, this.delegateType, this.attributes, markedNullable, 32);
    }
}
