/*
 * Computes an MPEG audio frame's byte length from its 32-bit header: it reads the bit fields,
 * rejects reserved or free-format values, then applies the layer's size formula.
 */
package unnamed;

/** MPEG audio frame headers. */
public final class BuildersKt {
    private static final int[] BITRATES_V1_L3 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] BITRATES_V2_L3 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    private static final int[] BITRATES_V1_L1 = {0, 32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448};
    private static final int[] BITRATES_V1_L2 = {0, 32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384};
    private static final int[] BITRATES_V2_L1 = {0, 32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256};
    private static final int[] SAMPLE_RATES = {44100, 48000, 32000};

    /** The size in bytes of the frame this header starts, or -1 when it is no valid header. */
    public static int frameSize(int header) {
        // The top 11 bits must all be set (frame sync); anything else is no header.
        if ((header & 0xFFE00000) != 0xFFE00000) return -1;
        int version = (header >>> 19) & 3;
        int layer = (header >>> 17) & 3;
        int bitrateIndex = (header >>> 12) & 15;
        int rateIndex = (header >>> 10) & 3;
        // Version 1 and layer 0 are reserved, bitrate index 0 is free format and 15 invalid, and
        // rate index 3 is reserved; each gives -1.
        if (version == 1 || layer == 0 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) return -1;
        int sampleRate = SAMPLE_RATES[rateIndex];
        if (version == 2) sampleRate /= 2;
        else if (version == 0) sampleRate /= 4;
        int padding = (header >>> 9) & 1;
        if (layer == 3) {
            int bitrate = (version == 3 ? BITRATES_V1_L1 : BITRATES_V2_L1)[bitrateIndex] * 1000;
            return (12 * bitrate / sampleRate + padding) * 4;
        }
        int bitrate = (version == 3 ? (layer == 2 ? BITRATES_V1_L2 : BITRATES_V1_L3) : BITRATES_V2_L3)[bitrateIndex] * 1000;
        int samples = version == 3 ? 1152 : (layer == 1 ? 576 : 1152);
        // Example: header 0xFFFB9064 gives version 3, layer 1, bitrate index 9 (128 kbit/s), 44100
        // Hz and no padding, so 1152*128000/8/44100 = 417 bytes.
        return samples * bitrate / 8 / sampleRate + padding;
    }
}
