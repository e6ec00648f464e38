/*
 * Forwards a child drawable's invalidate, schedule and unschedule requests to the owning
 * AnimatedDrawable, as if the owner itself had made them; the requesting drawable (who) is
 * ignored.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackDelegate implements Drawable.Callback {
    public final AnimatedDrawable owner;

    public DrawableCallbackDelegate(AnimatedDrawable animatedDrawable) {
        this.owner = animatedDrawable;
    }

    @Override
    public final void invalidateDrawable(Drawable who) {
        this.owner.invalidateSelf();
    }

    @Override
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        this.owner.scheduleSelf(what, when);
    }

    @Override
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        this.owner.unscheduleSelf(what);
    }
}
