/*
 * A Function0 that acts on one stream id of a connection. Kind 1 only removes the id from conn.z
 * while holding the connection's lock. Kind 0 and every other kind first send N with sd2.CANCEL on
 * conn.x and then remove the id. Every kind returns Unit.a.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class StreamCancelTask implements Function0 {
    public final int kind;
    public final ud3 connection;
    public final int streamId;

    /**
     * list and flag are ignored; this constructor always sets kind 2, which runs the default
     * branch.
     */
    public StreamCancelTask(ud3 connection, int streamId, List list, boolean flag) {
        this.kind = 2;
        this.connection = connection;
        this.streamId = streamId;
    }

    /**
     * o is ignored; kind alone picks the branch.
     */
    public StreamCancelTask(ud3 connection, int streamId, Object o, int kind) {
        this.kind = kind;
        this.connection = connection;
        this.streamId = streamId;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ud3 conn = connection;
                int id = streamId;
                // getClass throws NullPointerException if conn.k is null, before anything is sent
                // or removed.
                conn.k.getClass();
                // An IOException from the send skips the removal as well, is swallowed, and the
                // task still returns Unit.a.
                try {
                    conn.x.N(id, sd2.CANCEL);
                    // The removal holds the connection's monitor, the same lock that kind 1 takes.
                    synchronized (conn) {
                        conn.z.remove(id);
                    }
                } catch (IOException e) {
                }
                return Unit.a;
            }

            case 1: {
                ud3 conn = connection;
                int id = streamId;
                conn.k.getClass();
                synchronized (conn) {
                    conn.z.remove(id);
                }
                return Unit.a;
            }

            default: {
                ud3 conn = connection;
                int id = streamId;
                conn.k.getClass();
                try {
                    conn.x.N(id, sd2.CANCEL);
                    synchronized (conn) {
                        conn.z.remove(id);
                    }
                } catch (IOException e) {
                }
                return Unit.a;
            }
        }
    }
}
