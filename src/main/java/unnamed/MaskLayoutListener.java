package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Builds the mask bitmap once the masked view has been laid out, then stops listening.
 */
public final class MaskLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MaskState state;
    public final ViewTreeObserver observer;

    public MaskLayoutListener(MaskState state, ViewTreeObserver observer) {
        this.state = state;
        this.observer = observer;
    }

    @Override
    public void onGlobalLayout() {
        View view = (View) state.view;
        if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) return;
        state.setMaskBitmap(state.createMaskBitmap((Drawable) state.maskDrawable));
        view.invalidate();
        ViewTreeObserver vto = observer.isAlive() ? observer : view.getViewTreeObserver();
        vto.removeOnGlobalLayoutListener(this);
    }
}
