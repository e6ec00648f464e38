/*
 * Supplies fixed-size heap ByteBuffers to an ObjectPool: create allocates size bytes, reset
 * rewinds a returned buffer, and validate rejects a buffer of the wrong capacity or a direct one.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteBufferPool extends ObjectPool {
    public final int size;

    public ByteBufferPool(int maxSize, int size) {
        super(maxSize);
        this.size = size;
    }

    @Override
    public final Object reset(Object element) {
        ByteBuffer buffer = (ByteBuffer) element;
        ((Buffer) buffer).clear();
        // clear leaves byte order unchanged, so a buffer a previous user switched to little-endian
        // is put back to big-endian here.
        buffer.order(ByteOrder.BIG_ENDIAN);
        return buffer;
    }

    @Override
    public final Object create() {
        ByteBuffer allocate = ByteBuffer.allocate(size);
        return allocate;
    }

    @Override
    public final void validate(Object element) {
        ByteBuffer byteBuffer = (ByteBuffer) element;
        // only heap buffers of the pooled size may come back
        if (byteBuffer.capacity() == size && !byteBuffer.isDirect()) {
            return;
        }
        IllegalStateHelper.fail("Check failed.");
    }
}
