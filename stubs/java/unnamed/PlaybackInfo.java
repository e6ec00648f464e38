// Stand-in for the media player library (ExoPlayer/media3, inlined under a short name), which Maven Central does not serve here.
package unnamed;

/** Where playback is: s is the position in microseconds; playbackError the error that stopped it, if any. */
public final class PlaybackInfo {
    public long s;
    public PlaybackError playbackError;
}
