/*
 * A one-argument function object that captures a focus direction and, when invoked with a
 * FocusTarget, returns that target's moveFocus result for it; the Object overload casts and
 * delegates.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class FocusMoveAction2 extends Lambda implements Function1 {
    final int $focusDirection;

    public FocusMoveAction2(int focusDirection) {
        super(1);
        this.$focusDirection = focusDirection;
    }

    public final Boolean invoke(FocusTarget target) {
        return target.moveFocus(this.$focusDirection);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((FocusTarget) o);
    }
}
