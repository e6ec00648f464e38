/*
 * Presents several member scopes as one by asking each scope in array order and merging the
 * answers. Variable, function and synthetic-property lookups concatenate the per-scope collections
 * through ScopeUtils.concat, with shortcuts for zero or one scope. The name methods union each
 * scope's names into insertion-ordered sets, and classifier lookup keeps a single answer. The
 * scopes array and debugName are set at construction, and toString returns only the debug name.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ChainedMemberScope implements MemberScope {
    public final String debugName;
    /**
     * Queried in array order, so an earlier scope's results come first in merged collections and
     * win classifier ties.
     */
    public final MemberScope[] scopes;

    public ChainedMemberScope(String debugName, MemberScope[] scopes) {
        this.debugName = debugName;
        this.scopes = scopes;
    }

    @Override
    public final Collection getContributedVariables(KindFilter kindFilter, NameFilter nameFilter) {
        // Each getClass call acts as a null check: a null filter throws NullPointerException
        // before any scope is consulted.
        kindFilter.getClass();
        nameFilter.getClass();
        MemberScope[] scopes = this.scopes;
        int length = scopes.length;
        // No scopes gives the shared empty iterable, and exactly one scope returns that scope's
        // own collection without merging; getContributedFunctions and
        // getContributedSyntheticProperties follow the same pattern.
        if (length != 0) {
            int i = 0;
            if (length != 1) {
                int size = scopes.length;
                // The accumulator starts as null and each scope's collection is folded in through
                // concat; if it is still null after the loop, the shared empty collection is
                // returned instead, so this branch never hands back null.
                Collection result = null;
                for (; i < size; i++) {
                    result = ScopeUtils.concat(result, scopes[i].getContributedVariables(kindFilter, nameFilter));
                }
                if (result == null) {
                    return EmptyCollection.INSTANCE;
                }
                return result;
            }
            return scopes[0].getContributedVariables(kindFilter, nameFilter);
        }
        return EmptyIterable.INSTANCE;
    }

    @Override
    public final Collection getContributedFunctions(Key2 name, LookupSite location) {
        name.getClass();
        location.getClass();
        MemberScope[] scopes = this.scopes;
        int length = scopes.length;
        if (length != 0) {
            int i = 0;
            if (length != 1) {
                int size = scopes.length;
                Collection result = null;
                for (; i < size; i++) {
                    result = ScopeUtils.concat(result, scopes[i].getContributedFunctions(name, location));
                }
                if (result == null) {
                    return EmptyCollection.INSTANCE;
                }
                return result;
            }
            return scopes[0].getContributedFunctions(name, location);
        }
        return EmptyIterable.INSTANCE;
    }

    @Override
    public final Set getFunctionNames() {
        // A LinkedHashSet drops names repeated across scopes and keeps first-seen order, e.g.
        // scopes naming {f, g} and {g, h} yield [f, g, h]; getClassifierNames builds its set the
        // same way.
        Set result = new LinkedHashSet();
        MemberScope[] scopes = this.scopes;
        for (MemberScope scope : scopes) {
            CollectionUtils.addAll((Iterable) scope.getFunctionNames(), result);
        }
        return result;
    }

    @Override
    public final Set getVariableNames() {
        MemberScope[] scopes = this.scopes;
        scopes.getClass();
        // An empty array is replaced by the shared empty iterable; otherwise the whole array,
        // starting at index 0, is handed to collectNames.
        return HitTestSourceHelper.collectNames(scopes.length == 0 ? EmptyIterable.INSTANCE : new ArrayIterable(scopes, 0));
    }

    @Override
    public final ErrorKind getContributedClassifier(Key2 name, LookupSite location) {
        name.getClass();
        location.getClass();
        MemberScope[] scopes = this.scopes;
        ErrorKind result = null;
        // The first non-optional classifier wins; otherwise the first optional one found is returned.
        for (MemberScope scope : scopes) {
            // For example, an optional A followed by a plain B returns B; optional A followed by
            // optional C returns A; if every scope returns null, so does this method.
            ErrorKind classifier = scope.getContributedClassifier(name, location);
            if (classifier != null) {
                // A classifier that does not implement OptionalClassifier counts as non-optional
                // and ends the search.
                if (!(classifier instanceof OptionalClassifier) || !((OptionalClassifier) classifier).isOptional()) {
                    result = classifier;
                    break;
                } else if (result == null) {
                    result = classifier;
                }
            }
        }
        return result;
    }

    @Override
    public final Collection getContributedSyntheticProperties(Key2 name, LookupSite location) {
        name.getClass();
        location.getClass();
        MemberScope[] scopes = this.scopes;
        int length = scopes.length;
        if (length != 0) {
            int i = 0;
            if (length != 1) {
                int size = scopes.length;
                Collection collection = null;
                for (; i < size; i++) {
                    collection = ScopeUtils.concat(collection, scopes[i].getContributedSyntheticProperties(name, location));
                }
                if (collection == null) {
                    return EmptyCollection.INSTANCE;
                }
                return collection;
            }
            return scopes[0].getContributedSyntheticProperties(name, location);
        }
        return EmptyIterable.INSTANCE;
    }

    @Override
    public final Set getClassifierNames() {
        Set result = new LinkedHashSet();
        MemberScope[] scopes = this.scopes;
        for (MemberScope scope : scopes) {
            CollectionUtils.addAll((Iterable) scope.getClassifierNames(), result);
        }
        return result;
    }

    @Override
    public final String toString() {
        return this.debugName;
    }
}
