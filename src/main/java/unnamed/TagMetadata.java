package unnamed;

/** An ID3 tag read from the start of a media stream: its version and raw bytes. */
public final class TagMetadata {
    public final int majorVersion;
    public final byte[] data;

    public TagMetadata(int majorVersion, byte[] data) {
        this.majorVersion = majorVersion;
        this.data = data;
    }
}
