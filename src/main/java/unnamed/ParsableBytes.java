package unnamed;

/** A byte array read big-endian from a position up to a limit. */
public final class ParsableBytes {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableBytes(int size) {
        this.data = new byte[size];
        this.limit = size;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    /** Grows the array to size, keeping its bytes. */
    public void resize(int size) {
        if (size > data.length) {
            data = java.util.Arrays.copyOf(data, size);
        }
    }

    public int readUnsignedInt24() {
        int value = (data[position] & 0xFF) << 16 | (data[position + 1] & 0xFF) << 8 | (data[position + 2] & 0xFF);
        position += 3;
        return value;
    }

    public int readInt() {
        int value = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
        position += 4;
        return value;
    }

    /** Four bytes of seven bits each, as ID3 sizes are written. */
    public int readSynchSafeInt() {
        int value = (data[position] & 0x7F) << 21 | (data[position + 1] & 0x7F) << 14
                | (data[position + 2] & 0x7F) << 7 | (data[position + 3] & 0x7F);
        position += 4;
        return value;
    }
}
