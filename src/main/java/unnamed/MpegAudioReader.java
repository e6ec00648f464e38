/*
 * Consumes a byte stream in three states: scanning for a frame sync pattern, collecting a 4-byte
 * header, then copying the frame body to output. One call to a can pass through several frames,
 * and partial progress stays in state and frameBytesRead between calls. The format is sent to
 * output once, from the first accepted header. e must run before a so that output exists, d
 * supplies the start time, and b resets to scanning.
 */
package unnamed;

public final class MpegAudioReader implements p82 {
    public i28 output;
    public String formatId;
    public int frameBytesRead;
    public boolean formatSent;
    public boolean previousByteSync;
    public long frameDurationUs;
    public int frameSize;
    /**
     * 0 is searching for sync, 1 is reading the header into scratch, 2 is copying the frame body.
     */
    public int state = 0;
    public final ParsableBytes scratch = new ParsableBytes(4);
    public final ie5 headerReader;
    public long timeUs;
    public final String streamId;
    public final int trackIndex;
    public final String containerLabel;

    public MpegAudioReader(String streamId, int trackIndex, String containerLabel) {
        // The first header byte is preset to 0xFF because the sync search consumes that byte; the
        // second byte is written when sync is found.
        scratch.a[0] = -1;
        headerReader = new ie5();
        // Long.MIN_VALUE + 1 marks that no time is set; a frame cannot be committed until d
        // supplies one.
        timeUs = -9223372036854775807L;
        this.streamId = streamId;
        this.trackIndex = trackIndex;
        this.containerLabel = containerLabel;
    }

    @Override
    public final void a(ParsableBytes data) {
        // Fails with NullPointerException when e has not set output yet.
        output.getClass();
        l1:
        while (data.a() > 0) {
            int state = this.state;
            ParsableBytes scratch = this.scratch;
            boolean timeValid = true;
            if (state != 0) {
                if (state != 1) {
                    if (state == 2) {
                        // Copies only what remains of the current frame, so a buffer can end
                        // mid-frame and the next call resumes there.
                        int min = Math.min(data.a(), frameSize - frameBytesRead);
                        output.e(min, data);
                        if ((frameBytesRead += min) < frameSize) continue;
                        if (timeUs == -9223372036854775807L) {
                            timeValid = false;
                        }
                        // A frame that reaches commit without a start time fails this state check.
                        InternalUtils.checkStateTrue(timeValid);
                        output.a(timeUs, 1, frameSize, 0, null);
                        // Each frame advances time by the fixed duration taken from the first
                        // header.
                        timeUs += frameDurationUs;
                        frameBytesRead = 0;
                        this.state = 0;
                        continue;
                    }
                    cw8.a();
                    return;
                }
                // Here frameBytesRead starts at 2, because the two sync bytes are already in
                // scratch.
                int min = Math.min(data.a(), 4 - frameBytesRead);
                data.k(scratch.a, frameBytesRead, min);
                if ((frameBytesRead += min) < 4) continue;
                scratch.M(0);
                int header = scratch.m();
                ie5 headerReader = this.headerReader;
                // A rejected header discards the collected bytes and collects four fresh bytes as
                // the next header.
                if (!headerReader.a(header)) {
                    frameBytesRead = 0;
                    this.state = 1;
                    continue;
                }
                frameSize = headerReader.b;
                if (!formatSent) {
                    // Integer division, for example f = 1152 and c = 44100 give 1152 * 1000000 /
                    // 44100 = 26122 microseconds.
                    frameDurationUs = (headerReader.f * 1000000L) / headerReader.c;
                    ow2 formatBuilder = new ow2();
                    formatBuilder.a = formatId;
                    formatBuilder.l = qa5.l(containerLabel);
                    formatBuilder.m = qa5.l((String) headerReader.g);
                    formatBuilder.n = 4096;
                    formatBuilder.E = headerReader.d;
                    formatBuilder.F = headerReader.c;
                    formatBuilder.d = streamId;
                    formatBuilder.f = trackIndex;
                    pw2 format = new pw2(formatBuilder);
                    output.g(format);
                    formatSent = true;
                }
                // The header itself goes out as the frame's first 4 bytes, so frameSize includes
                // it and state 2 copies the remaining frameSize - 4.
                scratch.M(0);
                output.e(4, scratch);
                this.state = 2;
                continue;
            }
            byte[] bytes = data.a;
            int pos = data.b;
            int limit = data.c;
            for (; pos < limit; pos++) {
                byte value = bytes[pos];
                // A sync is a 0xFF byte followed by a byte with its top three bits set;
                // previousByteSync carries the first half across buffer boundaries.
                boolean isSyncByte = (value & 0xff) == 255;
                int secondSync = this.previousByteSync && (value & 0xe0) == 224 ? 1 : 0;
                this.previousByteSync = isSyncByte;
                if (secondSync != 0) {
                    data.M(pos + 1);
                    this.previousByteSync = false;
                    scratch.a[1] = bytes[pos];
                    frameBytesRead = 2;
                    this.state = 1;
                    continue l1;
                }
            }
            // With no sync in this buffer, all of it is consumed, and previousByteSync remembers
            // whether the last byte was 0xFF.
            data.M(limit);
        }
    }

    @Override
    public final void b() {
        // Clears progress so the next byte starts a fresh sync search; formatSent and output are
        // kept.
        state = 0;
        frameBytesRead = 0;
        previousByteSync = false;
        timeUs = -9223372036854775807L;
    }

    @Override
    public final void c(boolean flag) {}

    @Override
    public final void d(int index, long timeUs) {
        // Sets the time for the next committed frame; the index argument is ignored.
        this.timeUs = timeUs;
    }

    @Override
    public final void e(rj2 extractorOutput, v58 generator) {
        // Takes formatId from the generator and gets output from extractorOutput.t with
        // generator.d and 1.
        generator.a();
        generator.b();
        this.formatId = generator.e;
        generator.b();
        output = extractorOutput.t(generator.d, 1);
    }
}
