/*
 * Keeps a video player view and its activity in step with player events. Loading toggles two
 * progress indicators, playback state codes 3 and 4 trigger start-up and end handling, and
 * position discontinuities count down toward switching repeat off. Fields of the view and the
 * activity are read and written directly, and the activity is reached by casting the view's
 * eventListener.
 */
package unnamed;

import android.view.View;

import com.syvinor.activities.global.UWVideoActivity;
import com.syvinor.uwcore.ui.players.UWVideoPlayerView;

public final class VideoPlayerListener implements PlayerListener {
    public final UWVideoPlayerView playerView;

    /**
     * The last state code seen; starting at -1 ensures the first state 3 is acted on.
     */
    public int lastState;

    public VideoPlayerListener(UWVideoPlayerView playerView) {
        this.playerView = playerView;
        this.lastState = -1;
    }

    @Override
    public final void onMediaEvent(MediaEvent event) {
    }

    /**
     * Shows or hides the view's loading indicator and the activity's progress bar together,
     * skipping either one when it is missing.
     */
    @Override
    public final void onLoadingChanged(boolean isLoading) {
        UWVideoPlayerView playerView = this.playerView;

        if (playerView.loadingView != null) {
            playerView.loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }

        if (playerView.eventListener != null) {
            if (isLoading) {
                ((UWVideoActivity) playerView.eventListener).progressBar.setVisibility(View.VISIBLE);
            } else {
                ((UWVideoActivity) playerView.eventListener).progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // State 2 only updates lastState. State 3 acts only when lastState differs: it starts
        // playback and posts popupDismissTask 500 ms later, and failures to post are swallowed.
        // State 4 calls F(0L) and L(false) on the player and deselects the play/pause button, or
        // the play/stop button when there is no play/pause button.
        if (state != 2) {

            UWVideoPlayerView playerView = this.playerView;

            if (state != 3) {
                if (state == 4) {

                    playerView.player.F(0L);
                    playerView.player.L(false);

                    if (playerView.playPauseButton != null) {
                        playerView.playPauseButton.setSelected(false);
                    } else if (playerView.playStopButton != null) {
                        playerView.playStopButton.setSelected(false);
                    }
                }

            } else {
                if (lastState == state) return;

                if (playerView.eventListener != null) {
                    UWVideoActivity videoActivity = ((UWVideoActivity) playerView.eventListener);
                    videoActivity.playerView.startPlayback();
                    // playbackPending stops the dismiss task from being posted again on later
                    // state 3 events.
                    if (!videoActivity.playbackPending) {
                        videoActivity.playbackPending = true;
                        try {
                            videoActivity.popupHandler.postDelayed(videoActivity.popupDismissTask, 500L);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
        this.lastState = state;
    }

    @Override
    public final void onPlayingChanged(final boolean b) {
    }

    @Override
    public final void onParametersChanged(final PlaybackParams params) {
    }

    @Override
    public final void onPositionDiscontinuity(int reason, final PositionInfo oldPosition, final PositionInfo newPosition) {
        // Only reason 0 counts. While repeatMode is non-zero and pendingFlags is not -1, each
        // event increments pendingFlags. When pendingFlags reaches lastRepeatMode, both are reset
        // to 0 and 0 is passed to M; with lastRepeatMode 3 and pendingFlags starting at 0, this
        // happens on the third event.
        if (reason == 0) {
            final UWVideoPlayerView playerView = this.playerView;
            if (playerView.repeatMode != 0) {
                if (playerView.pendingFlags != -1) {
                    ++playerView.pendingFlags;
                    if (playerView.pendingFlags == playerView.lastRepeatMode) {
                        playerView.repeatMode = 0;
                        playerView.pendingFlags = 0;
                        playerView.player.M(playerView.repeatMode);
                    }
                }
            }
        }
    }

    /**
     * Stores the mode so that onPositionDiscontinuity can see whether it is non-zero.
     */
    @Override
    public final void onRepeatModeChanged(final int n) {
        this.playerView.repeatMode = n;
    }
}
