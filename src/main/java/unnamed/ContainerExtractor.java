/*
 * Reads a paged container stream by first peeking the opening page to pick one of three stream
 * readers, then driving that reader through a state machine in read. State 0 parses header packets
 * and sets up the format and a seeker, state 1 skips to the stored position, state 2 answers seek
 * requests and emits packets as samples, and state 3 reports the end. seek clears the page and
 * packet buffers that read shares, so parsing resumes from a fresh page. init must run before
 * read, which dereferences output at once.
 */
package unnamed;

import java.io.EOFException;
import java.util.Arrays;

public final class ContainerExtractor implements Extractor {
    /**
     * Set by sniffInternal, which sniff also calls, so a successful sniff already fixes the reader
     * that read uses.
     */
    public BaseExtractor reader;
    public boolean initialized;
    public ExtractorOutput output;

    public ContainerExtractor() {
    }

    @Override
    public final void seek(long j, long j2) {
        BaseExtractor streamReader = this.reader;
        if (streamReader == null) {
            return;
        }

        // Zeroes the shared page header and rewinds the packet, so the next populate starts on a
        // fresh page instead of a half-read one.
        BaseReader header = streamReader.buffer.pageHeader;
        header.type = 0;
        header.granulePosition = 0L;
        header.segmentCount = 0;
        header.headerSize = 0;
        header.bodySize = 0;

        PacketReader headerReader = streamReader.buffer;
        headerReader.packet.reset(0);
        headerReader.segmentIndex = -1;
        headerReader.populated = false;

        // A seek to 0 restarts the reader, passing true only until state 2 has published the seek
        // map.
        if (j == 0) {
            streamReader.reset(!streamReader.isEndOfStream);
        } else if (streamReader.state != 0) {
            // Once headers are read, j2 is converted with reserved, the inverse of the timestamp
            // formula in read: j2 of 2,000,000 with reserved 48000 gives 96000. State 2 then drops
            // packets until that point.
            streamReader.lastTimestamp = (j2 * streamReader.reserved) / 1000000L;
            StreamSeeker chunk = streamReader.chunk;
            String str = MimeTypes.TAG;
            chunk.startSeek(streamReader.lastTimestamp);
            streamReader.state = 2;
        }
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        this.output = extractorOutput;
    }

    @Override
    public final int read(ExtractorInput extractorInput, ReadOptions positionHolder) throws EOFException, ContainerParseException {
        // Throws a NullPointerException if init has not supplied an output.
        this.output.getClass();
        if (this.reader == null) {
            // The first read without an earlier sniff picks the reader here, and an unrecognized
            // stream becomes a parse error.
            if (!sniffInternal(extractorInput)) {
                throw ContainerParseException.createForMalformedContainer("Failed to determine bitstream type", null);
            }
            // Sniffing only peeks, so the peek position is rewound and the same bytes are read
            // again below.
            extractorInput.resetPeekPosition();
        }
        if (!this.initialized) {
            // Runs once: it declares a single track with id 0 and type 1, closes the track list,
            // then wires and resets the reader.
            TrackOutput t = this.output.track(0, 1);
            this.output.endTracks();
            BaseExtractor ogg = this.reader;

            ogg.sink = this.output;
            ogg.source = t;
            ogg.reset(true);
            this.initialized = true;
        }

        BaseExtractor streamReader = this.reader;
        PacketReader headerReader = streamReader.buffer;
        TrackOutput trackOutput = streamReader.source;
        trackOutput.getClass();
        String str = MimeTypes.TAG;

        switch (streamReader.state) {
            case 0:
                while (true) {
                    // Each populated packet goes to parseChunk until it returns false. Running out
                    // of input in this phase ends the stream with -1.
                    if (!headerReader.populate(extractorInput)) {
                        streamReader.state = 3;
                        return -1;
                    }
                    long o = extractorInput.getPosition();
                    long j = streamReader.position;
                    // This is the size of the packet just populated. State 2 checks for a positive
                    // value and, if so, processes the packet still in the buffer before populating
                    // a new one.
                    streamReader.streamOffset = o - j;
                    if (!streamReader.parseChunk(headerReader.packet, j, streamReader.header)) {
                        break;
                    }
                    streamReader.position = extractorInput.getPosition();
                }
                Format format = (Format) streamReader.header.value;
                // The sample rate is stored as reserved, which the timestamp conversions in seek
                // and state 2 divide or multiply by.
                streamReader.reserved = format.sampleRate;

                // isSeekable ensures the format is sent to the track only the first time this path
                // runs.
                if (!streamReader.isSeekable) {
                    streamReader.source.format(format);
                    streamReader.isSeekable = true;
                }

                ProvidedSeeker providedSeeker = (ProvidedSeeker) streamReader.header.extra;
                // A seeker supplied by the header parse wins. An input of unknown length (-1) gets
                // FixedSeeker(8). Otherwise a DefaultStreamSeeker is built from the header end
                // position, the input length, the last page's size and granule position, and bit 4
                // of its type.
                if (providedSeeker != null) {
                    streamReader.chunk = providedSeeker;

                } else if (extractorInput.getLength() == -1) {
                    streamReader.chunk = new FixedSeeker(8);
                } else {
                    BaseReader pageHeader = headerReader.pageHeader;
                    streamReader.chunk = new DefaultStreamSeeker(
                            streamReader,
                            streamReader.position,
                            extractorInput.getLength(),
                            pageHeader.headerSize + pageHeader.bodySize,
                            pageHeader.granulePosition,
                            (pageHeader.type & 4) != 0);
                }
                streamReader.state = 2;
                byte[] data = headerReader.packet.data;
                // Unless the packet buffer is exactly 65025 bytes long, it is resized to
                // max(65025, limit) and keeps its current limit.
                if (data.length != 65025) {
                    headerReader.packet.replaceData(Arrays.copyOf(data, Math.max(65025, headerReader.packet.limit)), headerReader.packet.limit);
                }
                // A return of 0 asks the caller to call read again, 1 means a seek position has
                // been placed in positionHolder, and -1 means the end of input.
                return 0;

            case 1:
                extractorInput.skipFully((int) streamReader.position);
                streamReader.state = 2;
                return 0;

            case 2:
                // A non-negative result is a byte position the seeker needs; it is handed back
                // through positionHolder.
                long a = streamReader.chunk.read(extractorInput);
                if (a >= 0) {
                    positionHolder.position = a;
                    return 1;
                }
                // A value below -1 carries a sample position, so -5 becomes 3. Exactly -1 means
                // there is nothing to seek to.
                if (a < -1) {
                    streamReader.setPendingSeek(-(a + 2));
                }

                // The seek map and duration are published only once, the first time the seeker
                // asks for no position; isEndOfStream records this.
                if (!streamReader.isEndOfStream) {
                    SeekMapping seekMap = streamReader.chunk.createSeekMap();
                    seekMap.getClass();
                    streamReader.sink.seekMap(seekMap);
                    streamReader.source.durationUs(seekMap.getDurationUs());
                    streamReader.isEndOfStream = true;
                }

                if (streamReader.streamOffset > 0 || headerReader.populate(extractorInput)) {
                    streamReader.streamOffset = 0L;
                    ParsableBytes packet = headerReader.packet;
                    long chunkSize = streamReader.read(packet);
                    if (chunkSize >= 0) {
                        long j2 = streamReader.pendingSeek;
                        // Packets that end before the seek target are dropped. The first packet
                        // that reaches the target has its start, pendingSeek, turned into
                        // microseconds: 96000 at reserved 48000 gives 2,000,000. Setting
                        // lastTimestamp to -1 then lets later packets through.
                        if (j2 + chunkSize >= streamReader.lastTimestamp) {
                            long l2 = (j2 * 1000000L) / streamReader.reserved;
                            streamReader.source.sampleData(packet.limit, packet);
                            streamReader.source.sampleMetadata(l2, 1, packet.limit, 0, null);
                            streamReader.lastTimestamp = -1L;
                        }
                    }
                    // Adds each value that read returns, keeping the running position that the
                    // next timestamp is derived from.
                    streamReader.pendingSeek += chunkSize;
                    return 0;
                }
                streamReader.state = 3;
                return -1;

            case 3:

                return -1;

            default:
                // An unknown state is logged, and read asks to be called again.
                UWCoreLogger.logUnexpected();
                return 0;
        }
    }

    @Override
    public final void release() {
    }

    @Override
    public final boolean sniff(ExtractorInput r) throws EOFException {
        // A parse error while sniffing only means the stream is not recognized.
        try {
            return sniffInternal(r);
        } catch (ContainerParseException e) {
            return false;
        }
    }

    /**
     * Peeks the first page, which must have bit 2 of its type set, plus up to 8 bytes of its body.
     * It then tries three readers in order and stores the first match in reader as a side effect.
     */
    public final boolean sniffInternal(ExtractorInput r) throws EOFException, ContainerParseException {

        BaseReader header = new BaseReader();
        if (!header.populate(r, true) || (header.type & 2) != 2) {
            return false;
        }

        // A body shorter than 8 bytes limits scratch to that size, and the first check needs at
        // least 5 bytes.
        int length = Math.min(header.bodySize, 8);
        ParsableBytes scratch = new ParsableBytes(length);
        r.peekFully(scratch.data, 0, length);
        scratch.setPosition(0);

        // 1179402563 is "FLAC" read as a big-endian unsigned int
        if (scratch.bytesLeft() >= 5
                && scratch.readUnsignedByte() == 127
                && scratch.readUnsignedInt() == 1179402563L) {
            this.reader = new FlacStreamReader();
            return true;
        }
        // Each check rewinds scratch to 0 because the previous check advanced it.
        scratch.setPosition(0);
        boolean isHeaderPacket = false;
        try {
            // A parse error from this check counts as no match.
            isHeaderPacket = SharedChecks.isHeaderPacket(1, scratch, true);
        } catch (ContainerParseException ignored) {
        }
        if (isHeaderPacket) {
            this.reader = new TypedHeaderReader();
        } else {
            scratch.setPosition(0);
            if (!SignedHeaderReader.startsWith(scratch, SignedHeaderReader.SIGNATURE)) {
                return false;
            }
            this.reader = new SignedHeaderReader();
        }
        return true;
    }

}
