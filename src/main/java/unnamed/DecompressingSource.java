/*
 * Adapts a reader of compressed bytes into a readable source of inflated bytes. readInflated feeds
 * the head segment of the reader's buffer to the Inflater only when it asks for input, inflates
 * into the sink's tail segment, and then skips however many input bytes the Inflater consumed.
 * read calls readInflated repeatedly until it gets data or the stream ends. pendingInputBytes
 * carries the count of handed-over but not yet skipped bytes between calls. close ends the
 * Inflater before closing the reader.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class DecompressingSource implements ReadableSource {
    public final Inflater inflater;
    public final ZipDataReader source;
    /**
     * Count of bytes from the reader's head segment passed to the Inflater but not yet skipped
     * from the reader; zero means no input is outstanding.
     */
    public int pendingInputBytes;
    public boolean closed;

    public DecompressingSource(ZipDataReader zipDataReader, Inflater inflater) {
        this.source = zipDataReader;
        this.inflater = inflater;
    }

    /**
     * Inflates into at most one sink segment per call and returns the byte count written, or 0
     * when nothing came out of this pass.
     */
    public final long readInflated(SegmentBuffer sink, long byteCount) throws IOException {
        BufferSegment outputSegment;
        Inflater inflater = this.inflater;
        if (byteCount < 0) {
            ContinuationIllegalStateKt.illegalArgument(PlatformUtils.concatLong(byteCount, "byteCount < 0: "));
            return 0;
        } else if (!this.closed) {
            if (byteCount == 0) {
                return 0;
            }
            try {
                outputSegment = sink.writableSegment(1);
                // Caps output at the free space of an 8192-byte segment, e.g. limit 8000 and
                // byteCount 1000 gives 192.
                int min = (int) Math.min(byteCount, (long) (8192 - outputSegment.limit));
                // Input is handed over in place and stays buffered in the reader until skipped
                // below, so the same head segment is never given twice.
                if (inflater.needsInput() && !this.source.exhausted()) {
                    BufferSegment head = this.source.buffer.head;
                    int limit = head.limit;
                    int pos = head.pos;
                    int available = limit - pos;
                    this.pendingInputBytes = available;
                    inflater.setInput(head.data, pos, available);
                }
                int inflate = inflater.inflate(outputSegment.data, outputSegment.limit, min);
                int pending = this.pendingInputBytes;
                if (pending != 0) {
                    // Skips only what the Inflater used, e.g. 500 handed over with 120 remaining
                    // skips 380 and leaves 120 pending.
                    int consumed = pending - inflater.getRemaining();
                    this.pendingInputBytes -= consumed;
                    this.source.skip((long) consumed);
                }
                if (inflate > 0) {
                    outputSegment.limit += inflate;
                    sink.size += (long) inflate;
                    return (long) inflate;
                } else if (outputSegment.pos != outputSegment.limit) {
                    return 0;
                } else {
                    sink.head = outputSegment.pop();
                    SegmentRecycler.recycle(outputSegment);
                    return 0;
                }
            } catch (DataFormatException e) {
                throw new IOException(e);
            }
        } else {
            ContinuationIllegalStateKt.illegalState("closed");
            return 0;
        }
    }

    @Override
    public void close() {
        // The closed flag makes a second close do nothing, so the Inflater's native resources are
        // released once.
        if (!this.closed) {
            this.inflater.end();
            this.closed = true;
            this.source.close();
        }
    }

    @Override
    public TimeoutPolicy timeout() {
        return this.source.source.timeout();
    }

    @Override
    public long read(SegmentBuffer sink, long byteCount) {
        try {
            do {
                long readInflated = readInflated(sink, byteCount);
                if (readInflated > 0) {
                    return readInflated;
                }
                if (this.inflater.finished()) {
                    return -1;
                }
                if (this.inflater.needsDictionary()) {
                    return -1;
                }
            } while (!this.source.exhausted());
            // The reader ran dry before the Inflater reported it was finished.
            throw new EOFException("source exhausted prematurely");
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException leave read unchanged, though read declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
