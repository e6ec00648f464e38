/*
 * Reads setup packets and per-frame block sizes for an Ogg audio stream. parseChunk handles one
 * packet per call. The first packet builds the identification header and the output format. A
 * packet of type 3 rebuilds the header with a sample table and creates the seek map. A packet
 * starting with 0xFF records the first frame's offset and ends setup by returning false. read
 * returns a block size for frame packets, and reset(true) clears the header and seek map so the
 * next stream starts over.
 */
package unnamed;

import java.util.Arrays;

public final class VorbisReader extends BaseExtractor {
    public IdentificationHeader identificationHeader;
    public VorbisSeekMap seekMap;

    @Override // unnamed.BaseExtractor
    public final long read(ParsableBytes parsableBytes) {
        byte[] bArr = parsableBytes.data;
        // Only packets whose first byte is 0xFF are treated as frames; any other packet gives -1.
        if (bArr[0] == -1) {
            // The upper four bits of the third byte form the block-size key; for example, a third
            // byte of 0x69 gives key 6.
            int i = (bArr[2] & 255) >> 4;
            // These keys carry an extra coded number before the block size
            if (i == 6 || i == 7) {
                parsableBytes.skipBytes(4);
                parsableBytes.readUtf8EncodedLong();
            }
            int blockSize = PersistentNode.readBlockSize(i, parsableBytes);
            // The skips and reads above moved the position, so it is reset to 0 and later readers
            // see the packet from its start.
            parsableBytes.setPosition(0);
            return blockSize;
        }
        return -1L;
    }

    @Override // unnamed.BaseExtractor
    public final boolean parseChunk(ParsableBytes parsableBytes, long j, yi5 setupData) {
        byte[] bArr = parsableBytes.data;
        IdentificationHeader identificationHeader = this.identificationHeader;
        // The first packet is parsed as the identification header from offset 17, and the format
        // is built from bytes 9 up to the packet limit.
        if (identificationHeader == null) {
            this.identificationHeader = new IdentificationHeader(bArr, 17);
            FormatBuilder formatBuilder = this.identificationHeader.createFormat(Arrays.copyOfRange(bArr, 9, parsableBytes.limit), null).toBuilder();
            formatBuilder.mimeType = qa5.l("audio/ogg");
            setupData.format = new pw2(formatBuilder);
            // Returning true keeps setup going; only the first frame packet returns false.
            return true;
        }
        byte packetType = bArr[0];
        // The high bit is masked off, so type bytes 3 and 0x83 both match.
        if ((packetType & 0x7f) == 3) {
            SetupHeader setupHeader = InternalUtils.readSampleTable(parsableBytes);
            // A new header is built with every existing field kept and the new sample table added.
            this.identificationHeader = new IdentificationHeader(identificationHeader.minBlockSize, identificationHeader.maxBlockSize, identificationHeader.minFrameSize, identificationHeader.maxFrameSize, identificationHeader.sampleRate, identificationHeader.channels, identificationHeader.bitsPerSample, identificationHeader.totalSamples, setupHeader, identificationHeader.metadata);
            VorbisSeekMap vorbisSeekMap = new VorbisSeekMap();
            vorbisSeekMap.header = this.identificationHeader;
            vorbisSeekMap.setupHeader = setupHeader;
            // -1 marks the first frame offset and the pending seek as unset until a frame packet
            // arrives.
            vorbisSeekMap.firstFrameOffset = -1L;
            vorbisSeekMap.pendingSeekPosition = -1L;
            this.seekMap = vorbisSeekMap;
            return true;
        }
        if (packetType == -1) {
            VorbisSeekMap vorbisSeekMap2 = this.seekMap;
            // The seek map exists only if a type-3 packet came earlier; without one, setup ends
            // with no seek map.
            if (vorbisSeekMap2 != null) {
                vorbisSeekMap2.firstFrameOffset = j;
                setupData.seekMap = vorbisSeekMap2;
            }
            ((pw2) setupData.format).getClass();
            return false;
        }
        return true;
    }

    @Override // unnamed.BaseExtractor
    public final void reset(boolean z) {
        super.reset(z);
        // Only a full reset drops the parsed headers; a partial reset keeps them, so the next
        // packet is not parsed again as an identification header.
        if (z) {
            this.identificationHeader = null;
            this.seekMap = null;
        }
    }
}
