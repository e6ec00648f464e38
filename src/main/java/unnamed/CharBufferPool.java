/*
 * Pool strategy that allocates a new 2048-char array on each create, while recycle and dispose
 * keep nothing.
 */
package unnamed;

public final class CharBufferPool implements BufferPool {
    @Override
    public void recycle(Object item) {
    }

    @Override
    public Object create() {
        return new char[2048];
    }

    @Override
    public void dispose() {
    }
}
