/*
 * Adds absolute seeking to OrderedDataInputStream. The constructors mark the stream's start. A
 * forward seek skips ahead from the current bytesRead, and a backward seek resets to the mark,
 * zeroes bytesRead and skips from the start.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableOrderedInputStream extends OrderedDataInputStream {
    public SeekableOrderedInputStream(InputStream stream) {
        super (stream);

        // Only streams that support mark/reset are accepted, because backward seeks depend on
        // reset.
        if(!stream.markSupported()) {
            IllegalStateHelper.fail("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
            throw null;
        }

        // A read limit of Integer.MAX_VALUE keeps the start position reachable however far the
        // stream is read.
        this.stream.mark(Integer.MAX_VALUE);
    }

    public SeekableOrderedInputStream(byte[] bytes) {
        super (bytes);
        stream.mark(Integer.MAX_VALUE);
    }

    public final void seekTo(long seekOffset) throws IOException {
        final int numberYet = bytesRead;
        // For example, with bytesRead 10, seekTo(15) skips 5 bytes, while seekTo(4) resets and
        // skips 4; the distance is cast to int.
        if(numberYet <= seekOffset) {
            final long remaining = seekOffset - numberYet;
            skipFully((int)remaining);
        }
        else {
            // Seeking backwards rewinds to the marked start
            bytesRead = 0;
            stream.reset();
            final long remaining = seekOffset;
            skipFully((int)remaining);
        }
    }
}
