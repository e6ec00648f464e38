/*
 * Forwards each dispatched event to the callback function. The callback must be set before
 * dispatch, because it is invoked without a null check.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackAdapter extends ListenerBase implements Listener {
    public Function1 callback;

    @Override
    public final void dispatch(Event event) {
        this.callback.invoke(event);
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
