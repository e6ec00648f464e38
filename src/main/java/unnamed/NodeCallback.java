/*
 * A no-argument function that calls handle on the owning node's linked node when one is set, and
 * does nothing otherwise. It returns the unit marker.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class NodeCallback extends Lambda implements Function0 {
    final ChainedNode outer;

    public NodeCallback(ChainedNode outer) {
        super(0);
        this.outer = outer;
    }

    public final void invokeTarget() {
        ChainedNode linked = this.outer.linked;
        if (linked != null) {
            linked.handle();
        }
    }

    @Override
    public Object invoke() {
        invokeTarget();
        // Returns the unit marker because Function0 has to return an object.
        return UnitResult.INSTANCE;
    }
}
