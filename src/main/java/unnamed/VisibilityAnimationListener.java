/*
 * Animation listener for the host's view: on start it makes the view visible and asks the parent
 * view to apply window insets again. On end it restores full opacity, detaches itself from the
 * host's animator and clears the animator field.
 */
package unnamed;

import android.view.View;

public final class VisibilityAnimationListener extends ViewPropertyAnimatorListenerAdapter {
    public final AnimationHost host;

    public VisibilityAnimationListener(AnimationHost host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(View view) {
        this.host.view.setAlpha(1.0f);
        this.host.currentAnimator.setListener(null);
        this.host.currentAnimator = null;
    }

    @Override
    public void onAnimationStart(View view) {
        this.host.view.setVisibility(View.VISIBLE);
        if (this.host.view.getParent() instanceof View) {
            ThemeCache.requestApplyInsets((View) this.host.view.getParent());
        }
    }
}
