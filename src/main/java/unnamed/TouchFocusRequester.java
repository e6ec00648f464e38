/*
 * Turns a ModeValue action into a Boolean against HostView: 1 returns isInTouchMode, 2 returns
 * requestFocusFromTouch when in touch mode and true otherwise, and any other action returns false.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class TouchFocusRequester extends Lambda implements Function1 {
    final HostView owner;

    public TouchFocusRequester(HostView owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value) {
        return handleAction(((ModeValue) value).value);
    }

    public final Boolean handleAction(int action) {
        return ((action == 1) ? owner.isInTouchMode()
                : (action == 2) ? (owner.isInTouchMode() ? owner.requestFocusFromTouch() : true)
                : false);
    }
}
