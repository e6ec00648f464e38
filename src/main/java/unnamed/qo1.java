/*
 * Holds a decoder's data buffer e and a second buffer h, and grows e on demand while keeping the
 * bytes already written. The allocation mode i is fixed at construction: 1 makes heap buffers, 2
 * makes direct buffers, and any other mode throws po1 on allocation. Callers write into e after x
 * has made room, call y to flip both buffers for reading, and call v to clear them for reuse.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class qo1 extends nd0 {

    static {
        x55.a("media3.decoder");
    }

    public final qh1 d = new qh1();
    public final int i;

    public ByteBuffer e;
    public long g;
    public boolean f;
    public ByteBuffer h;
    public pw2 c;

    public qo1(int i) {
        this.i = i;
    }

    public void v() {
        b = 0;
        ByteBuffer byteBuffer = e;
        if (byteBuffer != null) {
            ((Buffer) byteBuffer).clear();
        }
        ByteBuffer byteBuffer2 = h;
        if (byteBuffer2 != null) {
            ((Buffer) byteBuffer2).clear();
        }
        f = false;
    }

    public final ByteBuffer w(int requiredCapacity) {
        int mode = i;
        if (mode == 1) {
            return ByteBuffer.allocate(requiredCapacity);
        } else if (mode == 2) {
            return ByteBuffer.allocateDirect(requiredCapacity);
        } else {
            // Reports 0 as the current capacity when no buffer exists yet.
            int currentCapacity = e == null ? 0 : e.capacity();
            throw new po1(currentCapacity, requiredCapacity);
        }
    }

    public final void x(int requiredCapacity) {
        int requiredCapacity2;
        ByteBuffer currentBuffer = e;
        if (currentBuffer == null) {
            e = w(requiredCapacity);
            return;
        }
        int currentCapacity = currentBuffer.capacity();
        int position = currentBuffer.position();
        // Room is measured from the current position; for example, capacity 100, position 80 and a
        // request of 40 need 120.
        requiredCapacity2 = requiredCapacity + position;

        if (currentCapacity >= requiredCapacity2) {
            e = currentBuffer;
        } else {
            ByteBuffer newBuffer = w(requiredCapacity2);
            // Copies the byte order so that multi-byte values written later read the same way.
            newBuffer.order(currentBuffer.order());
            // Flipping then putting copies bytes 0 to position-1, which leaves the new buffer's
            // position where the old one was.
            if (position > 0) {
                ((Buffer) currentBuffer).flip();
                newBuffer.put(currentBuffer);
            }
            e = newBuffer;
        }
    }

    /**
     * Turns both buffers from writing to reading, so this should follow the writes and come before
     * any reads.
     */
    public final void y() {
        final ByteBuffer byteBuffer = this.e;
        if (byteBuffer != null) {
            ((Buffer) byteBuffer).flip();
        }
        final ByteBuffer byteBuffer2 = this.h;
        if (byteBuffer2 != null) {
            ((Buffer) byteBuffer2).flip();
        }
    }
}
