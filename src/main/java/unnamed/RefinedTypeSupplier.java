/*
 * Supplier that, on each invoke, runs the owning LazySubstitutedType's substitution function and
 * passes the resulting type through the captured KotlinTypeRefiner, returning the refined type.
 * Nothing is cached here, so repeated calls repeat the work.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class RefinedTypeSupplier extends Lambda implements Function0 {

    final KotlinTypeRefiner $kotlinTypeRefiner;
    final LazySubstitutedType this$0;

    public RefinedTypeSupplier(KotlinTypeRefiner kotlinTypeRefiner, LazySubstitutedType lazySubstitutedType) {
        super(0);
        this.$kotlinTypeRefiner = kotlinTypeRefiner;
        this.this$0 = lazySubstitutedType;
    }

    @Override
    public final TypeMarker invoke() {
        LazySubstitutedType lazySubstitutedType = this.this$0;
        KotlinType kotlinType = (KotlinType) lazySubstitutedType.substitution.invoke();
        return (TypeMarker) this.$kotlinTypeRefiner.refineType(kotlinType);
    }
}
