/*
 * Wraps a response body source so that reads are counted against the declared content length and
 * the exchange is told when the body starts and ends. complete runs its body at most once and
 * reports the byte total and any error through vr1.d. It is reached from the constructor when the
 * length is zero, from q at end of stream or when exchange.f reports c, and from close. Both close
 * and q route every IOException through complete before rethrowing it.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.Call;
import okhttp3.EventListener;

public final class ObservedSource extends fx2 {
    public final vr1 call;
    public final long contentLength;
    public final boolean expectsBody;
    public long totalBytesRead;
    public boolean firstRead;
    public boolean closed;
    public boolean closedByError;

    public ObservedSource(vr1 call, ci7 delegate, long contentLength, boolean expectsBody) {
        super(delegate);
        this.call = call;
        this.contentLength = contentLength;
        this.expectsBody = expectsBody;

        // Stays true until the first read or a normal completion fires responseBodyStart, so that
        // event is sent only once.
        this.firstRead = true;
        if (contentLength == 0L) {
            complete(null);
        }
    }

    public final IOException complete(IOException e) {
        // Later calls return the exception without reporting again, so the exchange sees one
        // completion.
        if (closedByError) {
            return e;
        }
        closedByError = true;
        vr1 exchange = call;
        // A completion caused by an error before any read skips responseBodyStart.
        if (e == null && firstRead) {
            firstRead = false;
            ((EventListener) exchange.d).responseBodyStart((Call) exchange.c);
        }
        return vr1.d(exchange, totalBytesRead, expectsBody, e, 8);
    }

    @Override
    public final void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        try {
            super.close();
            complete(null);
        } catch (IOException e) {
            throw complete(e);
        }
    }

    @Override
    public final long q(md0 sink, long byteCount) throws IOException {
        if (!closed) {
            vr1 exchange = call;
            try {
                long bytesRead = a.q(sink, byteCount);
                boolean first = firstRead;
                if (first) {
                    firstRead = false;
                    ((EventListener) exchange.d).responseBodyStart((Call) exchange.c);
                }
                // -1 signals end of stream; the body completes normally and -1 is returned.
                if (bytesRead == -1) {
                    complete(null);
                    return -1L;
                }
                long newTotal = totalBytesRead + bytesRead;
                long expected = contentLength;
                // -1 means the length is unknown and skips this check. Example: with 100 expected
                // and 80 already read, reading 30 more gives 110 and a ProtocolException, which
                // the catch below also routes through complete.
                if (expected != -1 && newTotal > expected) {
                    throw new ProtocolException("expected " + expected + " bytes but received " + newTotal);
                }
                totalBytesRead = newTotal;
                if (((tf2) exchange.f).c()) {
                    complete(null);
                }
                return bytesRead;
            } catch (IOException e) {
                throw complete(e);
            }
        }
        i62.q("closed");
        return 0L;
    }
}
