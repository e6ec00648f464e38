// Stand-in for the media player library (ExoPlayer/media3, inlined under a short name), which Maven Central does not serve here.
package unnamed;

/** Something that happened to the playing media. */
public final class MediaEvent {
    public final int type;

    public MediaEvent(int type) {
        this.type = type;
    }
}
