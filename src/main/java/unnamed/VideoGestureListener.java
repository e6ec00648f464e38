/*
 * One gesture listener class serving three owners, picked by kind. Kind 0 is a fling target that
 * turns dominant-axis flings into focus moves. Kind 1 is the video activity, where a single tap
 * toggles the controls popup. Any other kind is the YouTube video activity, where a single tap
 * shows the controls. Every callback switches on kind and casts the owner to the matching type, so
 * kind and owner must agree.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.syvinor.activities.global.UWVideoActivity;
import com.syvinor.activities.global.UWYouTubeVideoActivity;
import com.syvinor.databinding.ActivityVideoBinding;

public final class VideoGestureListener implements GestureDetector.OnGestureListener {
    public final Object owner;
    public final int kind;
    @Override
    public final boolean onDown(MotionEvent me) {
        switch (kind) {
	        // Returning true from onDown for every kind lets the detector go on to report the rest
	        // of the gesture.
	        case 0: return true;
	        case 1: return true;
	        default:
		        return true;
        }
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
	    switch (kind) {
		    case 0: {
			    FlingTarget target = (FlingTarget)owner;
			    Function1 action = (FocusMoveAction)target.action;
			    // A disabled target still consumes the fling, without moving focus.
			    if (target.disabled)
				    return true;

			    // Orientation 1 reacts only to mostly horizontal flings and 2 only to mostly
			    // vertical ones; other values do nothing. For example, velocityX -900 and
			    // velocityY 200 under orientation 1 give FocusDirection(2), since X dominates and
			    // is negative.
			    if (target.orientation == 1) {
				    if (Math.abs(velocityX) > Math.abs(velocityY)) {
					    action.invoke(new FocusDirection(velocityX > 0.0F ? 1 : 2));
				    }

			    } else if (target.orientation == 2) {

				    if (Math.abs(velocityY) > Math.abs(velocityX)) {
					    action.invoke(new FocusDirection(velocityY > 0.0F ? 1 : 2));
				    }
			    }

			    return true;
		    }
		    default: {
			    return false;
		    }
	    }
    }

    private void ignoreEventF(MotionEvent event) {}

    @Override
    public void onLongPress(MotionEvent event) {
	    switch (kind) {
		    case 0: return;
		    case 1: return;
		    default:
	    }
    }

    private void ignoreEventE(MotionEvent event) {}

    @Override
    public boolean onScroll(MotionEvent event1, MotionEvent event2, float disX, float disY) {
	    switch (kind) {
		    // Kind 0 claims scrolls; the other kinds leave them unhandled.
		    case 0: return true;
		    case 1: return false;
		    default:
			    return false;
	    }
    }

    private void ignoreEventD(MotionEvent event) {}

    @Override
    public void onShowPress(MotionEvent event) {
	    switch (kind) {
		    case 0: return;
		    case 1: return;
		    default:
	    }
    }

    private void ignoreEventC(MotionEvent event) {}

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        switch (kind) {
	        case 0: return true;
	        case 1: {
		        UWVideoActivity activity = (UWVideoActivity)owner;
		        ControlsPopup popup = activity.controlsPopup;
		        // A missing popup, or one marked dismissed, consumes the tap without showing
		        // anything.
		        if (popup == null || popup.dismissed) return true;

		        if (popup.isShowing()) {
			        popup = activity.controlsPopup;
			        popup.hide(true);
		        } else {
			        // Shows the popup over the binding's parent view with gravity 80 and zero
			        // offsets.
			        activity.controlsPopup.showAtLocation(((ActivityVideoBinding) activity.binding).parent, 80, 0, 0);
		        }

		        return true;
	        }
	        default: {
		        UWYouTubeVideoActivity activity2 = (UWYouTubeVideoActivity)owner;
		        int i = UWYouTubeVideoActivity.NO_FLAGS;
		        activity2.showControls();
		        return true;
	        }
        }
    }

    private void ignoreEventB(MotionEvent event) {}

    private void ignoreEventA(MotionEvent event) {}

    /**
     * kind decides which owner type each callback casts to.
     */
    public VideoGestureListener(Object owner, int typeA) {
	    this.kind = typeA;
	    this.owner = owner;
    }
}
