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
