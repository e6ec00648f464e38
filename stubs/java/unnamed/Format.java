// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

/** A media format: the MIME type, the video height (-1 when unknown) and the DRM data. */
public final class Format {
    public final String sampleMimeType;
    public final int height;
    public final DrmData drmInitData;

    public Format(String sampleMimeType, int height, DrmData drmInitData) {
        this.sampleMimeType = sampleMimeType;
        this.height = height;
        this.drmInitData = drmInitData;
    }
}
