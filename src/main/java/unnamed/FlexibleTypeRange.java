/*
 * Represents a flexible type as a range between a lower and an upper simple bound, both held by
 * the superclass. Each change is applied to both bounds alike and builds a new range: substitution
 * and nullability go through KotlinTypeFactory.flexibleType, while refine and refineAttributes
 * copy the two bounds unchanged. The lower bound serves as the delegate, and the debug rendering
 * and toString show the range as "(lower..upper)".
 */
package unnamed;

import java.util.Objects;

public final class FlexibleTypeRange extends FlexibleType implements TypeRefinement {
    public FlexibleTypeRange(InlineClassType lowerBound, InlineClassType upperBound) {
        super(lowerBound, upperBound);
    }

    @Override
    public final KotlinType refine(Argument context) {
        // The context argument is not used; requireNonNull throws if either bound is null.
        return new FlexibleTypeRange(Objects.requireNonNull(this.lowerBound), Objects.requireNonNull(this.upperBound));
    }

    @Override
    public final gu8 substitute(p68 typeSubstitutor) {
        return KotlinTypeFactory.flexibleType(this.lowerBound.substituteSimple(typeSubstitutor), this.upperBound.substituteSimple(typeSubstitutor));
    }

    @Override
    public final gu8 refineAttributes(Argument context) {
        return new FlexibleTypeRange(Objects.requireNonNull(this.lowerBound), Objects.requireNonNull(this.upperBound));
    }

    @Override
    public final InlineClassType getDelegate() {
        return this.lowerBound;
    }

    @Override
    public final String render(DescriptorRenderer renderer, DescriptorRenderer options) {
        // Debug mode prints the two rendered bounds joined as "(lower..upper)"; otherwise the
        // renderer merges the two rendered strings through renderFlexibleType.
        if (options.a.isDebugMode()) {
            StringBuilder sb = new StringBuilder();
            sb.append('(');
            sb.append(renderer.renderType(this.lowerBound));
            sb.append("..");
            sb.append(renderer.renderType(this.upperBound));
            sb.append(')');
            return sb.toString();
        }
        String renderType = renderer.renderType(this.lowerBound);
        String renderType2 = renderer.renderType(this.upperBound);
        return renderer.renderFlexibleType(renderType, renderType2, tt3.n(this));
    }

    @Override
    public final gu8 refineType(KotlinType type) {
        // A flexible type is passed through as it is. A simple type becomes a range from itself to
        // its nullable form, so String gives (String..String?). Any other kind of type reaches the
        // unreachable helper and returns null.
        gu8 unwrapped = type.unwrap();
        gu8 refinedType;
        if (unwrapped instanceof FlexibleType) {
            refinedType = unwrapped;
        } else {
            if (!(unwrapped instanceof InlineClassType)) {
                IllegalStateHelper.unreachable();
                return null;
            }
            InlineClassType simpleType = (InlineClassType) unwrapped;
            refinedType = KotlinTypeFactory.flexibleType(simpleType, simpleType.makeNullableSimple(true));
        }

        return q35.z(refinedType, unwrapped);
    }

    @Override
    public final boolean isSameConstructor() {
        // True only when the lower bound's constructor declares a type parameter and both bounds
        // share that same constructor.
        KotlinType lower = this.lowerBound;
        return lower.getConstructor().getDeclarationDescriptor() instanceof TypeParameterDescriptor &&
                Intrinsics.areEqual(lower
                        .getConstructor(), this.upperBound
                        .getConstructor());
    }

    @Override
    public final String toString() {
        return "(" + this.lowerBound + ".." + this.upperBound + ")";
    }

    @Override
    public final gu8 makeNullable(boolean makeNullable) {
        // The same nullability is applied to both bounds, so the range keeps its shape.
        return KotlinTypeFactory.flexibleType(this.lowerBound.makeNullableSimple(makeNullable), this.upperBound
                .makeNullableSimple(makeNullable));
    }
}
