/*
 * Zero-argument Kotlin lambda that builds a new ScopeState from the captured OuterScope on every
 * invoke call.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class OuterInvoker extends Lambda implements Function0 {

    final OuterScope outer;

    public OuterInvoker(OuterScope scope) {
        super(0);

        outer = scope;
    }

    @Override
    public final ScopeState invoke() {
        return new ScopeState(outer);
    }
}
