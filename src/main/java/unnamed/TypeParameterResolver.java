/*
 * Substitutes type parameters by position. A type whose declaration is a type parameter maps to
 * the projection at that parameter's index, but only when typeParams holds the same parameter at
 * that index; every other type gets null, meaning no substitution.
 */
package unnamed;

public final class TypeParameterResolver extends TypeSubstitutor {
    public final boolean fallback;
    public final TypeProjection[] results;
    public final TypeParameterRef[] typeParams;

    public TypeParameterResolver(TypeParameterRef[] typeParams, TypeProjection[] results, boolean fallback) {
        this.typeParams = typeParams;
        this.results = results;
        this.fallback = fallback;
    }

    @Override
    public final boolean isFallback() {
        return this.fallback;
    }

    @Override
    public final TypeProjection substitute(TypeContext typeContext) {
        ClassifierDescriptor descriptor = typeContext.getTypeConstructor().getDeclaration();
        TypeParameterRef typeParameterRef = (TypeParameterRef) (!(descriptor instanceof TypeParameterRef) ? null : descriptor);
        if (typeParameterRef != null) {
            int index = typeParameterRef.getIndex();
            TypeParameterRef[] typeParameterRefArr = this.typeParams;
            // The bounds check and the id match are both needed. Example: with typeParams [T, U]
            // and results [A, B], U at index 1 gives B, while a parameter of another declaration
            // at index 1, with a different id, gives null.
            if (index < typeParameterRefArr.length
                    && Intrinsics.areEqual(typeParameterRefArr[index].getId(), typeParameterRef.getId())) {
                return this.results[index];
            }
        }
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return this.results.length == 0;
    }
}
