/*
 * A ByteReadChannel with no data. a() returns no cause and b ignores any cause. c answers false at
 * once, h is always true, and g returns the single ld0 made at construction.
 */
package unnamed;

import io.ktor.utils.io.ByteReadChannel;

public final class EmptyByteReadChannel implements ByteReadChannel {
    public final ld0 readBuffer;

    public EmptyByteReadChannel() {
        this.readBuffer = new ld0();
    }

    @Override
    public final Throwable a() {
        return null;
    }

    @Override
    public final void b(Throwable cause) {
    }

    @Override
    public final Object c(int minBytes, pd1 continuation) {
        return Boolean.FALSE;
    }

    @Override
    public final ld0 g() {
        return this.readBuffer;
    }

    @Override
    public final boolean h() {
        return true;
    }
}
