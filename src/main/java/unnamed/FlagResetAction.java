/*
 * Callback that clears the active flag of its ToggleState and returns Unit; both kind values do
 * exactly the same thing.
 */
package unnamed;

import kotlin.Unit;

public final class FlagResetAction implements NoArgCallback {
    public final int kind;
    public final ToggleState state;

    public FlagResetAction(ToggleState toggleState, int i) {
        this.kind = i;
        this.state = toggleState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.active = false;
                return Unit.INSTANCE;
            default:
                this.state.active = false;
                return Unit.INSTANCE;
        }
    }
}
