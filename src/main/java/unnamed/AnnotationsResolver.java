/*
 * Builds the list of function descriptors for a name in a Java member scope. It adds the entry
 * from the outer scope's declaredField function when that entry is non-null, and then lets the
 * outer scope add more entries. The list is returned as it is when the owner is an annotation
 * class, and otherwise after the context's enhancer processes it.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class AnnotationsResolver extends Lambda implements Function1 {
    final JavaMemberScope outer;

    public final List<FunctionDescriptor2> invoke(final Name original) {
        final ArrayList list = new ArrayList<>();
        final Object declared = this.outer.declaredField.invoke(original);
        // A null lookup adds nothing, so the list can still be empty when collectAdditional runs.
        if (declared != null) {
            list.add(declared);
        }
        this.outer.collectAdditional(original, list);
        final DeclarationDescriptor owner = this.outer.getOwner();
        int flag = DescriptorChecks.initFlag;
        if (DescriptorChecks.isKind(owner, DescriptorKind.ANNOTATION_CLASS)) {
            return CollectionsKt.toList(list);
        }
        final ScopeContext context = this.outer.context;
        return CollectionsKt.toList(context.components.enhancer.enhance(context, list));
    }
    @Override
    public final Object invoke(final Object o) {
        return this.invoke((Name)o);
    }
    public AnnotationsResolver(final JavaMemberScope outer) {
        super(1);
        this.outer = outer;
    }
}
