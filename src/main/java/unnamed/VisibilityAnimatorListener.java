package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.syvinor.uwcore.navigation.UWTabNavigationBar;

/** Ends the tab bar's slide: a hiding bar becomes GONE or INVISIBLE once it has slid away. */
public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final UWTabNavigationBar bar;
    public final int visibility;

    public VisibilityAnimatorListener(UWTabNavigationBar bar, int visibility) {
        this.bar = bar;
        this.visibility = visibility;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            UWTabNavigationBar.callSuperSetVisibility(bar, visibility);
        }
    }
}
