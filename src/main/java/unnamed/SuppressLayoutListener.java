/*
 * Calls ContextUtils.suppressLayout for the group with true on resume and with false on pause,
 * cancel and end.
 */
package unnamed;

import android.view.ViewGroup;

public final class SuppressLayoutListener extends TransitionCallbacks {
    public final ViewGroup group;
    public boolean transitionEnded = false;

    public SuppressLayoutListener(final ViewGroup group) {
        this.group = group;
    }

    @Override
    public final void onTransitionPause() {
        ContextUtils.suppressLayout(this.group, false);
    }

    @Override
    public final void onTransitionEnd(final androidx.transition.d transition) {
        // After a cancel, false has already been passed, so end skips a second call; end always
        // passes this listener to C.
        if (!this.transitionEnded) {
            ContextUtils.suppressLayout(this.group, false);
        }
        transition.C(this);
    }

    @Override
    public final void onTransitionCancel(final androidx.transition.d transition) {
        ContextUtils.suppressLayout(this.group, false);
        this.transitionEnded = true;
    }

    @Override
    public final void onTransitionResume() {
        ContextUtils.suppressLayout(this.group, true);
    }
}
