// Stand-in for the media player library (ExoPlayer/media3, inlined under a short name), which Maven Central does not serve here.
package unnamed;

/** Playback speed and pitch. */
public final class PlaybackParams {
    public final float speed;
    public final float pitch;

    public PlaybackParams(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
