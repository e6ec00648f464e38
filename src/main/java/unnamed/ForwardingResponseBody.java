/*
 * Response body that forwards length, content type and close to a delegate. Each source() call
 * wraps the delegate's current source in an ExceptionCapturingSource, which is given this body,
 * and then in a ZipDataReader. thrownException is a public mutable field on this body.
 */
package unnamed;

import java.io.IOException;

public final class ForwardingResponseBody extends ResponseBodyBase {
    public IOException thrownException;
    public final ResponseBodyBase delegate;

    public ForwardingResponseBody(ResponseBodyBase delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long contentLength() {
        return this.delegate.contentLength();
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final ContentMediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public final BufferedInput source() {
        ExceptionCapturingSource capturingSource = new ExceptionCapturingSource(this, this.delegate.source());
        return new ZipDataReader(capturingSource);
    }
}
