package unnamed;

/** Decodes an ID3 tag (10-byte header, then frames); frames are filtered by the matcher later. */
public final class TagDecoder {
    public final IndexRangeMatcher matcher;

    public TagDecoder(IndexRangeMatcher matcher) {
        this.matcher = matcher;
    }

    /** null when the bytes do not start with an ID3 header. */
    public TagMetadata decode(byte[] tag, int length) {
        if (length < 10 || tag[0] != 'I' || tag[1] != 'D' || tag[2] != '3') {
            return null;
        }
        return new TagMetadata(tag[3], java.util.Arrays.copyOf(tag, length));
    }
}
