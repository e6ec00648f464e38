// Stand-in for the media player library (ExoPlayer/media3, inlined under a short name), which Maven Central does not serve here.
package unnamed;

/** What a player tells its listeners. */
public interface PlayerListener {
    void onMediaEvent(MediaEvent event);

    void onLoadingChanged(boolean isLoading);

    void onPlaybackStateChanged(int state);

    void onPlayingChanged(boolean playing);

    void onParametersChanged(PlaybackParams params);

    void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition);

    void onRepeatModeChanged(int repeatMode);
}
