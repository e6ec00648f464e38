/*
 * Wraps an ActionTarget as a Kotlin Function0; invoking it runs the target's execute and returns
 * Unit. Both switch branches do the same thing, so kind has no effect on behavior.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final ActionTarget target;

    public DeferredAction(ActionTarget actionTarget, int kind) {
        this.kind = kind;
        this.target = actionTarget;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ActionTarget actionTarget = this.target;
        switch (kind) {
            case 0:
                actionTarget.execute();
                return unit;
            default:
                actionTarget.execute();
                return unit;
        }
    }
}
