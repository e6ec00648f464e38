/*
 * Hands each touch on a view to the owning video activity's gesture detector when kind is 1, and
 * returns whether the detector used it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.syvinor.activities.global.UWVideoActivity;

/**
 * Hands the video screen's touches to its gesture detector (kind 1).
 */
public final class VideoTouchListener implements View.OnTouchListener {
    public final Object owner;
    public final int kind;

    public VideoTouchListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind == 1) {
            return ((UWVideoActivity) owner).gestureDetector.onTouchEvent(event);
        }
        // For any other kind, false leaves the touch to the view's own handling.
        return false;
    }
}
