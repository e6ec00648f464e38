package unnamed;

import com.syvinor.activities.global.UWVideoActivity;

/**
 * A delayed step of the video screen: kind 0 hides the controls, kind 1 (after playback started)
 * hides them and ends the pending start.
 */
public final class VideoDelayedTask implements Runnable {
    public final UWVideoActivity activity;
    public final int kind;

    public VideoDelayedTask(UWVideoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            activity.playbackPending = false;
        }
        if (activity.controlsPopup != null && activity.controlsPopup.isShowing()) {
            activity.controlsPopup.hide(true);
        }
    }
}
