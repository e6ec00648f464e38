/*
 * Adapts a seekable input stream for MediaDataSource random-access reads. position records the
 * current stream offset, so reads in sequence skip the seek. A value of -1 in position means the
 * offset is unknown after a failure.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class StreamMediaDataSource extends MediaDataSource {
    public long position;
    public final SeekableOrderedInputStream stream;

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        // -1 reports the size as unknown to MediaDataSource callers.
        return -1;
    }

    public StreamMediaDataSource(SeekableOrderedInputStream seekableOrderedInputStream) {
        this.stream = seekableOrderedInputStream;
    }

    @Override
    public final int readAt(long j, byte[] bArr, int i, int i2) {
        InputStream delegate = this.stream.delegate;
        if (i2 == 0) {
            return 0;
        }
        try {
            if (j < 0) {
                return -1;
            }
            long j2 = this.position;
            if (j2 != j) {
                // Refuses a forward jump to or past the bytes available from here. For example, at
                // position 100 with 50 available, offset 150 returns -1. A position of -1 skips
                // this check and always seeks.
                if (j2 >= 0 && j >= j2 + ((long) delegate.available())) {
                    return -1;
                }
                this.stream.seekTo(j);
                this.position = j;
            }
            // Each read is capped at the byte count that available() currently reports.
            int read = this.stream.read(bArr, i, i2 > delegate.available() ? delegate.available() : i2);
            if (read >= 0) {
                this.position += (long) read;
                return read;
            }
        } catch (IOException unused) {
        }
        // Marks the offset as unknown, so the next read seeks again.
        this.position = -1;
        return -1;
    }
}
