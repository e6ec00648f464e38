/*
 * Reads single unsigned bytes, big-endian unsigned shorts and byte runs from the wrapped
 * ByteBuffer, moving its position forward. skip moves the position the same way. reset does
 * nothing, and getValue rewinds to position 0 and returns the same buffer.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteBufferReader implements DataRewinder, tq1 {
    public final ByteBuffer buffer;

    // Mode 1 switches the buffer to big-endian order.
    public ByteBufferReader(ByteBuffer buffer, int mode) {
        this.buffer = buffer;
        switch(mode) {
            case 1: {
                buffer.order(ByteOrder.BIG_ENDIAN);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public void reset() {
    }

    @Override
    public int readUnsignedShort() throws sq1 {
        // Java runs the left call first, so the first byte becomes the high byte. Bytes 0x12 then
        // 0x34 give 0x1234, whatever order the buffer is set to.
        return this.readUnsignedByte() << 8 | this.readUnsignedByte();
    }

    /**
     * Rewinds the position to 0 before returning the buffer, so the caller sees the whole content
     * again.
     */
    @Override
    public Object getValue() {
        ((Buffer) this.buffer).position(0);
        return this.buffer;
    }

    @Override
    public int read(byte[] target, int length) {
        ByteBuffer source = this.buffer;
        length = Math.min(length, source.remaining());
        // A request of 0, or a buffer with nothing left, returns -1 rather than 0. Otherwise the
        // result is the count copied, capped by remaining().
        if(length == 0) {
            length = -1;
        }
        else {
            source.get(target, 0, length);
        }

        return length;
    }

    @Override
    public short readUnsignedByte() throws sq1 {
        ByteBuffer source = this.buffer;
        // Throws sq1 when no byte is left.
        if(source.remaining() < 1) {
            throw new sq1();
        }

        return (short) (source.get() & 0xff);
    }

    @Override
    public long skip(long count) {
        ByteBuffer source = this.buffer;
        // Capped at remaining(): skipping 100 with 30 left moves 30 and returns 30.
        int skipped = ((int)Math.min(((long)source.remaining()), count));
        ((Buffer) source).position(source.position() + skipped);
        return ((long)skipped);
    }
}
