/*
 * Offsets a view's translationY by how far its on-screen position has moved while window insets
 * animate. e records the view's screen Y, g sets the translation to the distance moved since then,
 * and d clears it. For a running animation whose type has bit 3 set, f replaces the translation
 * with ColorEvaluator.c applied to the stored value.
 */
package unnamed;

import android.view.View;

import java.util.List;

public class WindowInsetsTranslationCallback extends InsetsAnimationCallback {
    public final View view;
    public int lastScreenY;
    /**
     * A reused buffer for getLocationOnScreen; index 1 holds the Y coordinate.
     */
    public final int[] screenLocation = new int[2];
    public int translation;

    public WindowInsetsTranslationCallback(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final void d(InsetsAnimation animation) {
        view.setTranslationY(0f);
    }

    @Override
    public final void e(InsetsAnimation animation) {
        view.getLocationOnScreen(screenLocation);
        lastScreenY = screenLocation[1];
    }

    @Override
    public final PreferencesEditorHolder g(InsetsAnimation animation, PreferencesEditorHolder insets) {
        view.getLocationOnScreen(screenLocation);
        int screenY = screenLocation[1];
        // Example: a recorded Y of 1200 and a current Y of 900 give a translation of 300, moving
        // the view down.
        float diff = lastScreenY - screenY;
        view.setTranslationY(translation = (int) diff);
        return insets;
    }

    @Override
    public final z79 f(z79 insets, List runningAnimations) {
        for (InsetsAnimation animation : (List<InsetsAnimation>) runningAnimations) {
            // (1L << 3) is 8, and only the first matching animation is applied.
            if ((animation.a.d() & (int) (1L << 3)) != 0) {
                float y = ColorEvaluator.c(translation, animation.a.c(), 0);
                view.setTranslationY(y);
                break;
            }
        }
        return insets;
    }
}
