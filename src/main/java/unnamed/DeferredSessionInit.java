/*
 * A no-argument Kotlin lambda that, when invoked, calls a on its captured SessionOwner with that
 * owner's own a field and returns the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeferredSessionInit extends Lambda implements Function0 {
    final SessionOwner this$0;

    public DeferredSessionInit(SessionOwner owner) {
        super(0);
        this.this$0 = owner;
    }

    @Override
    public final r84 invoke() {
        SessionOwner owner = this.this$0;
        return owner.a(owner.a);
    }
}
