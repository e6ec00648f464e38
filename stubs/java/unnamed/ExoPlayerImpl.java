// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

import android.os.Looper;

/** The player: its state (1 idle, 2 buffering, 3 ready, 4 ended), current tracks and playback info. */
public class ExoPlayerImpl implements PlayerControl {
    public final Looper applicationLooper;
    public PlaybackInfo playbackInfo = new PlaybackInfo();
    public int playbackState = 1;
    public boolean playWhenReady;
    public int suppressionReason;
    public TrackSelectionInfo currentTracks = TrackSelectionInfo.EMPTY;
    public SelectionParameters trackSelectionParameters = SelectionParameters.DEFAULT;

    public ExoPlayerImpl(Looper applicationLooper) {
        this.applicationLooper = applicationLooper;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /** Every command (play, seek, track selection ...) is available. */
    public boolean isCommandAvailable(int command) {
        return true;
    }

    public SelectionParameters getTrackSelectionParameters() {
        return trackSelectionParameters;
    }

    public void setTrackSelectionParameters(SelectionParameters parameters) {
        trackSelectionParameters = parameters;
    }

    public int getSuppressionReason() {
        return suppressionReason;
    }

    public TrackSelectionInfo getCurrentTracks() {
        return currentTracks;
    }

    /** The player may only be read on its application thread. */
    public void verifyApplicationThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }
}
