/*
 * Forwards each value-animator frame to one of two owners, chosen by kind. Kind 0 passes the
 * animated Integer to an app bar behavior's q, along with a coordinator layout and a collapsing
 * bar. Any other kind passes the animated fraction to a view transition's applyProgress.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class AnimationUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object owner;
    public final View firstView;
    public final View secondView;

    public AnimationUpdateHandler(Object owner, View firstView, View secondView, int kind) {
	    this.kind = kind;
	    this.owner = owner;
	    this.firstView = firstView;
	    this.secondView = secondView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
	    // The casts depend on the constructor caller pairing kind with matching owner and view
	    // types. A mismatch throws ClassCastException on the first frame.
	    switch (kind) {
		    // Kind 0 needs an animator that yields Integer values, because getAnimatedValue is
		    // cast to Integer.
		    case 0:
			    ((AppBarLayout.BaseBehavior)owner).q((CoordinatorLayout)firstView, (CollapsingBar)secondView, (Integer)valueAnimator.getAnimatedValue());
	    	return;
		    default:
			    ((ViewTransition)owner).applyProgress(firstView, secondView, valueAnimator.getAnimatedFraction());
	    }
    }
}
