/*
 * Applies a video seek bar's final position to one of three players when the user lets go of the
 * thumb. The kind field decides how owner is cast, so owner and kind must match, or the cast in
 * onStopTrackingTouch throws ClassCastException.
 */
package unnamed;

import android.widget.SeekBar;

import com.syvinor.activities.global.UWVideoActivity;
import com.syvinor.activities.global.UWYouTubeVideoActivity;
import com.syvinor.uwcore.ui.players.UWVideoPlayerView;

/**
 * A video seek bar (progress in milliseconds): when the user lets go, the player jumps there.
 * The owner by kind: 0 the video screen, 1 a player view, 2 the YouTube screen.
 */
public final class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Object owner;
    public final int kind;

    public SeekListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Progress during a drag is ignored; only the position read at release is applied.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int position = seekBar.getProgress();
        // Any kind other than 0 or 1 takes the YouTube branch, so kind 2 and unknown values are
        // handled alike.
        switch (kind) {
            case 0: {
                UWVideoPlayerView playerView = ((UWVideoActivity) owner).playerView;
                // The view and its player can both be absent before playback is set up; a release
                // then does nothing.
                if (playerView != null && playerView.player != null) {
                    playerView.player.F(position);
                }
                break;
            }
            case 1: {
                UWVideoPlayerView playerView = (UWVideoPlayerView) owner;
                if (playerView.player != null) {
                    playerView.player.F(position);
                }
                break;
            }
            default: {
                YouTubePlayerController player = ((UWYouTubeVideoActivity) owner).youTubePlayer;
                if (player != null) {
                    // The bar's progress is passed on unchanged as milliseconds.
                    player.seekToMillis(position);
                }
            }
        }
    }
}
