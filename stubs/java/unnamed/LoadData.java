// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

/** What a media load carries: the track type and its format. */
public final class LoadData {
    public final int trackType;
    public final Object trackFormat;

    public LoadData(int trackType, Object trackFormat) {
        this.trackType = trackType;
        this.trackFormat = trackFormat;
    }
}
