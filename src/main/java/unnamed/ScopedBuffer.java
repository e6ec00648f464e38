/*
 * Holds a coroutine scope, a ql1 channel, a buffer made by xg6.a(Integer.MAX_VALUE, 6, null) and
 * an nj(6). The constructor looks up the element stored under ge0.m in the scope's i() context
 * and, if one exists, passes it a bd7 built from callback, this and onError through G.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedBuffer {
    public final CoroutineScope scope;
    public final ql1 channel;
    public final wd0 buffer;
    public final nj pending;

    public ScopedBuffer(CoroutineScope scope, ol1 callback, pl1 onError, ql1 channel) {
        this.scope = scope;
        this.channel = channel;
        this.buffer = xg6.a(Integer.MAX_VALUE, 6, null);
        this.pending = new nj(6);
        j14 job = (j14)scope.i().get(ge0.m);
        // When the context has no element under that key, neither callback nor onError is
        // attached.
        if (job != null) {
            job.G(new bd7(callback, this, onError));
        }

    }
}
