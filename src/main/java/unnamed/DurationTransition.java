/*
 * Makes a two-layer TransitionDrawable from the target's current drawable and the request's
 * drawable, using a transparent ColorDrawable for either one that is null. It hands the drawable
 * to the target and then starts the fade. A ResourceRequest counts as success, and any other
 * request reaches the target through onError.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

/**
 * Cross-fades from the target's current drawable to the result over durationMillis.
 */
public final class DurationTransition implements Transition {
    public final Target target;
    public final Request request;
    public final int durationMillis;

    public DurationTransition(Target target, Request request, int durationMillis) {
        this.target = target;
        this.request = request;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void transition() {
        Drawable start = this.target.getDrawable();
        Drawable end = this.request.drawable;
        TransitionDrawable fade = new TransitionDrawable(new Drawable[]{
                start != null ? start : new ColorDrawable(Color.TRANSPARENT),
                end != null ? end : new ColorDrawable(Color.TRANSPARENT)});
        // With cross-fade on, the first layer fades out as the second fades in, so the old image
        // does not show under a translucent result.
        fade.setCrossFadeEnabled(true);
        if (this.request instanceof ResourceRequest) {
            this.target.onSuccess(fade);
        } else {
            this.target.onError(fade);
        }
        fade.startTransition(this.durationMillis);
    }
}
