/*
 * Per-frame animator listener shared by several UI pieces: actionId picks the behaviour, and
 * target must be of the type that case casts it to, or a ClassCastException is thrown. Cases 0 and
 * 5 push work onto the main thread through AnimationThreadController. The others apply the current
 * animated value directly, as an alpha, a scrim colour, a float field or a floating-hint top
 * margin. Any actionId other than 0 to 6 falls to the UWTextViewSelector branch.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.mapbox.maps.threading.AnimationThreadController;
import com.syvinor.uwcore.ui.selector.UWTextViewSelector;
import com.syvinor.uwcore.ui.textfield.UWTextField;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int actionId;
    public final Object target;

    public AnimatorUpdateHandler(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.actionId) {
            case 0:
                MainThreadTask mainThreadTask = (MainThreadTask) this.target;
                // Calling getClass() on the animator throws NullPointerException at once if it is
                // null.
                valueAnimator.getClass();
                AnimationThreadController.INSTANCE.postOnMainThread(mainThreadTask);
                break;
            case 1:
                CompassController compassController = (CompassController) this.target;
                valueAnimator.getClass();
                Object animatedValue = valueAnimator.getAnimatedValue();
                animatedValue.getClass();
                float f = ((Float) animatedValue).floatValue();
                // The alpha follows the animation only while it stays below the configured
                // opacity; frames at or above it leave the compass unchanged.
                if (f < compassController.settings.opacity) {
                    CompassView compassView = compassController.compassView;
                    if (compassView != null) {
                        compassView.setCompassAlpha(f);
                        break;
                    } else {
                        // A null compassView means the controller's view was never set, so this
                        // throws instead of drawing.
                        Intrinsics.throwUninitialized("compassView");
                        throw null;
                    }
                }
                break;
            case 2:
                androidx.media3.ui.a view = (androidx.media3.ui.a) this.target;
                view.F = (float)valueAnimator.getAnimatedValue();
                view.invalidate(view.a);
                break;
            // The scrim colour is recomputed every frame from the animated fraction passed through
            // the default interpolator, then combined by ColorUtils.withAlpha with a fixed colour
            // constant.
            case 3:
                ((DrawerLayout) this.target).setScrimColor(ColorUtils.withAlpha(-1728053248, ColorEvaluator.evaluate(AnimationInterpolators.DEFAULT, valueAnimator.getAnimatedFraction(), 0)));
                break;
            case 4:
                FadeTarget fadeTarget = (FadeTargetImpl) this.target;
                Object animatedValue2 = valueAnimator.getAnimatedValue();
                fadeTarget.fadeView.setAlpha(((Float) animatedValue2).floatValue());
                break;
            case 5:
                AnimationTarget animationTarget = (AnimationTarget) this.target;
                valueAnimator.getClass();
                // A new AnimatorRunnable carrying this animator and target is posted for every
                // frame.
                AnimationThreadController.INSTANCE.postOnMainThread(new AnimatorRunnable(valueAnimator, animationTarget));
                break;
            case 6:
                UWTextField textField = (UWTextField) this.target;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textField.floatingHint.getLayoutParams();
                // The animated value must be an Integer; the margin only takes effect because the
                // params are set back and a layout is requested.
                layoutParams.topMargin = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                textField.floatingHint.setLayoutParams(layoutParams);
                textField.floatingHint.requestLayout();
                break;
            default:
                UWTextViewSelector selector = (UWTextViewSelector) this.target;
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) selector.floatingHint.getLayoutParams();
                layoutParams2.topMargin = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                selector.floatingHint.setLayoutParams(layoutParams2);
                selector.floatingHint.requestLayout();
                break;
        }
    }
}
