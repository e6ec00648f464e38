/*
 * Drives a video player view from a button whose selected state mirrors playback: an unselected
 * button starts playback, a selected one pauses or stops by kind.
 */
package unnamed;

import android.view.View;

import com.syvinor.uwcore.ui.players.UWVideoPlayerView;

/**
 * A player control button: kind 0 toggles play and pause, kind 1 play and stop.
 */
public final class PlaybackButtonClickListener implements View.OnClickListener {
    public final UWVideoPlayerView playerView;
    public final int kind;

    public PlaybackButtonClickListener(UWVideoPlayerView playerView, int kind) {
        this.playerView = playerView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Without a player the click does nothing and the selection stays as it was.
        if (playerView.player == null) {
            return;
        }
        if (!view.isSelected()) {
            playerView.startPlayback();
            view.setSelected(true);
        } else if (kind == 0) {
            playerView.pausePlayback();
            view.setSelected(false);
        } else {
            playerView.stopPlayback();
            view.setSelected(false);
        }
    }
}
