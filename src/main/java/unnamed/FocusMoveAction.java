/*
 * Handles a focus-move request for a host view. invoke unwraps the FocusDirection value, and
 * moveFocus asks the host's focus controller to search in that direction from the embedded view's
 * focus rectangle. A FocusMoveCallback receives a shared reference during the search.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class FocusMoveAction extends Lambda implements Function1 {
    final ComposeHostView owner;

    public FocusMoveAction(ComposeHostView hostView) {
        super(1);
        this.owner = hostView;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        moveFocus(((FocusDirection) obj).value);
        return Unit.INSTANCE;
    }

    public final void moveFocus(int direction) {
        FocusController focusController = (FocusController) this.owner.getFocusOwner();
        ComposeHostView hostView = focusController.hostView;
        // The shared reference starts as false and is handed to the callback, which may replace
        // its element during the search.
        Ref.ObjectRef callbackResult = new Ref.ObjectRef();
        callbackResult.element = Boolean.FALSE;
        // The active target is captured before the search so it can be compared with the target
        // after it.
        FocusTarget activeBefore = focusController.getActiveFocusTarget();
        Boolean result = focusController.focusSearch(direction, hostView.getEmbeddedViewFocusRect(), new FocusMoveCallback(callbackResult, direction));
        if ((!kotlin.jvm.internal.Intrinsics.areEqual(result, Boolean.TRUE) || activeBefore == focusController.getActiveFocusTarget()) && result != null && callbackResult.element != null && result) {
            ((Boolean) callbackResult.element).booleanValue();
        }
    }
}
