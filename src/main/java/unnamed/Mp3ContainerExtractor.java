/*
 * Extractor with a two-state read loop. init declares one track whose container and sample MIME
 * types are the configured type, ends track setup with no seek support and enters state 1. In
 * state 1 each read appends up to 1024 bytes to the track and counts them; when sampleData returns
 * -1, one sample covering all counted bytes is committed at time 0 and the state becomes 2, where
 * read returns -1.
 */
package unnamed;

/**
 * Checks a fixed signature when sniffing and writes the whole input as a single sample of the given MIME type.
 */
public final class Mp3ContainerExtractor implements Extractor {

    public int bytesRead;
    public int state;
    public ExtractorOutput extractorOutput;
    public TrackOutput trackOutput;
    /**
     * magic is the value expected from the first sniffLength bytes; sniff requires both to differ
     * from -1.
     */
    public final int magic;
    public final int sniffLength;
    public final String mimeType;

    public Mp3ContainerExtractor(int magic, int sniffLength, String mimeType) {
        this.magic = magic;
        this.sniffLength = sniffLength;
        this.mimeType = mimeType;
    }

    @Override
    public final boolean sniff(ExtractorInput input) {
        // Sniff peeks exactly sniffLength bytes without consuming them and compares the value
        // readValue decodes to magic; the input must be a DefaultExtractorInput because of the
        // cast.
        int n = this.sniffLength, i = this.magic;

        InternalUtils.checkStateTrue(i != -1 && n != -1);
        final ParsableBytes buffer = new ParsableBytes(n);
        byte[] data = buffer.data;
        ((DefaultExtractorInput) input).peekFully(data, 0, n, false);
        return buffer.readValue() == i;
    }

    @Override
    public final void init(ExtractorOutput output) {
        this.extractorOutput = output;
        final TrackOutput trackOutput = this.trackOutput = output.track(1024, 4);

        final FormatBuilder formatBuilder = new FormatBuilder();
        final String mimeType = this.mimeType;

        formatBuilder.containerMimeType = MimeTypeUtil.normalize(mimeType);
        formatBuilder.sampleMimeType = MimeTypeUtil.normalize(mimeType);
        trackOutput.format(new Format(formatBuilder));

        this.extractorOutput.endTracks();
        this.extractorOutput.seekMap(new NoSeekMap());
        this.state = 1;
    }

    @Override
    public final void seek(long i1, long i2) {
        // A seek to position 0, or any seek while still in state 1, restarts reading and clears
        // the byte count; a nonzero seek after the sample is committed changes nothing.
        if (i1 != 0 && this.state != 1) return;
        this.state = 1;
        this.bytesRead = 0;
    }

    @Override
    public final int read(ExtractorInput input, ReadOptions seekPosition) {
        TrackOutput trackOutput;
        int n;

        switch (this.state) {
            case 1:
                trackOutput = this.trackOutput;
                trackOutput.getClass();
                // Returning 0 asks the caller to call read again; the count keeps growing until
                // the input ends.
                if ((n = trackOutput.sampleData(input, 1024, true)) != -1) {
                    this.bytesRead += n;
                    return 0;
                }
                this.state = 2;
                // All bytes read so far form one sample at time 0, then the count resets for a
                // possible restart.
                this.trackOutput.sampleMetadata(0L, 1, this.bytesRead, 0, null);
                this.bytesRead = 0;
                return 0;
            case 2:
                return -1;
            default:
                UWCoreLogger.unexpectedState();
                return 0;
        }
    }

    @Override
    public final void release() {
    }
}
