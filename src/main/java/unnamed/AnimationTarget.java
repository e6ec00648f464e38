package unnamed;

import android.animation.ValueAnimator;

/** Receives an animator's update on the main thread. */
public interface AnimationTarget {
    void onAnimatorUpdate(ValueAnimator animator);
}
