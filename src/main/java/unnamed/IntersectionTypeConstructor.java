/*
 * Represents an intersection of types as an insertion-ordered set of KotlinTypes, hashed once at
 * construction; equality compares only those sets. It is never denotable, has no parameters or
 * declaration descriptor, and reports its member types as its supertypes. toString sorts the
 * members by their rendered text, and createMemberScope builds a type over this constructor whose
 * scope covers all member types.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public final class IntersectionTypeConstructor implements TypeConstructor, IntersectionMarker {
    /**
     * The cached hash stays valid because types is final and nothing here modifies the set after
     * construction.
     */
    public final int cachedHashCode;
    public KotlinType declaringDescriptor;
    public final LinkedHashSet types;

    public IntersectionTypeConstructor(AbstractCollection collection) {
        collection.isEmpty();
        // Copying into a LinkedHashSet drops duplicate types and keeps their first-seen order.
        this.types = new LinkedHashSet<>(collection);
        this.cachedHashCode = types.hashCode();
    }

    @Override
    public final ErrorKind getDeclarationDescriptor() {
        return null;
    }

    @Override
    public final List getParameters() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final Collection getSupertypes() {
        return types;
    }

    @Override
    public final boolean isDenotable() {
        return false;
    }

    @Override
    public final String toString() {
        return joinToString(DefaultTypeRenderer.INSTANCE);
    }

    @Override
    public final int hashCode() {
        return cachedHashCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof IntersectionTypeConstructor) 
            && Checks.areEqual(types, ((IntersectionTypeConstructor) obj).types);
    }

    // Renders the types sorted by their rendered form, as "{A & B}".
    public final String joinToString(Function1 trans) {
        TypeRenderComparator comparator = new TypeRenderComparator(trans, 0);
        return CollectionsKt.joinToString((Iterable) CollectionsKt.sortedWith(types, 
            comparator), " & ", "{", "}", 
            new TypeRenderTransform(trans), 24);
    }

    @Override
    public final ScopeProvider getMemberScopeOfFirstType() {
        // Only the first member type in set order is consulted, and an empty set would throw
        // NoSuchElementException here.
        ScopeProvider first = ((KotlinType) types.iterator().next()).getTypeConstructor().getMemberScopeOfFirstType();
        return first;
    }

    /**
     * The scope is built from every type in the set, and IntersectionScopeFactory receives this
     * constructor itself.
     */
    public final InlineClassType createMemberScope() {
        return TypeFactory.createType(TypeAttributesHolder.EMPTY, this, EmptyList.INSTANCE, false, 
            ScopeFactory.create("member scope for intersection type", types), new IntersectionScopeFactory(this));
    }
}
