package unnamed;

import com.syvinor.activities.global.UWYouTubeVideoActivity;

/**
 * A delayed step of the YouTube screen: kind 0 hides the controls, kind 1 hides them and ends the
 * scheduled hide.
 */
public final class YouTubeDelayedTask implements Runnable {
    public final UWYouTubeVideoActivity activity;
    public final int kind;

    public YouTubeDelayedTask(UWYouTubeVideoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            activity.controlsHideScheduled = false;
        }
        if (activity.controlsPopup != null && activity.controlsPopup.isShowing()) {
            activity.controlsPopup.hide(true);
        }
    }
}
