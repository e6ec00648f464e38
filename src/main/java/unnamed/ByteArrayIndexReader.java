/*
 * Reads four bytes as a big-endian int, and passes its constructor arguments straight through to
 * l2.
 */
package unnamed;

public final class ByteArrayIndexReader extends l2 {

    public static int readBigEndianInt(byte[] data, int offset) {
        // Masking with 0xFF stops negative bytes from sign-extending; for example, bytes 01 02 03
        // FF give 0x010203FF and not -1. The caller must supply offset+3 within the array.
        return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16 |
                (data[offset + 2] & 0xFF) << 8 | (data[offset + 3] & 0xFF);
    }

    public ByteArrayIndexReader(a90 converter, c90 seeker, long durationUs, long floorTime,
                                long ceilingTime, long floorPosition, long ceilingPosition, int searchRange) {
        super(converter, seeker, durationUs, floorTime, ceilingTime, floorPosition, ceilingPosition, searchRange);
    }

}
