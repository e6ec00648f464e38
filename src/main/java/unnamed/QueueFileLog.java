/*
 * Keeps a text log in a queue file and reads it back as one string. Both getKey and store open the
 * queue on first need and keep it in fileQueue. reset closes it and clears the field, so the next
 * call reopens it. store appends one line per entry and removes entries while the queue exceeds
 * its size cap. getKey collects the queue's contents into a buffer and decodes the used part as
 * UTF-8.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.Objects;

public final class QueueFileLog implements LogStore {
    public LogQueueFile fileQueue;
    public final File file;
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public QueueFileLog(File file) {
        this.file = file;
    }

    @Override
    public void reset() {
        Closeables.closeQuietly(this.fileQueue);
        this.fileQueue = null;
    }

    @Override
    public String getKey() {
        File file = this.file;
        SizedValue contents;
        // A missing file yields null without opening the queue, whereas store opens it whether or
        // not the file exists.
        if (file.exists()) {
            if (this.fileQueue == null) {
                try {
                    this.fileQueue = new LogQueueFile(file);
                } catch (IOException e) {
                    Objects.toString(file);
                }
            }
            // After a failed open fileQueue is still null, so null is returned.
            LogQueueFile queue = this.fileQueue;
            if (queue != null) {
                int[] written = {0};
                // The buffer is sized to the queue's used bytes before the walk fills it.
                byte[] buffer = new byte[queue.usedBytes()];
                try {
                    this.fileQueue.forEach(new MultiHolder(buffer, 7, written));
                } catch (IOException unused) {
                }
                // An IOException during forEach is ignored, so the result uses whatever count
                // written[0] had reached.
                contents = new SizedValue(written[0], 9, buffer);
            } else {
                contents = null;
            }
        } else {
            contents = null;
        }
        byte[] bytes;
        if (contents == null) {
            bytes = null;
        } else {
            int size = contents.size;
            bytes = new byte[size];
            // Only the first size bytes are copied, so any unfilled tail of the buffer is left out
            // of the text.
            System.arraycopy((byte[]) contents.value, 0, bytes, 0, size);
        }
        if (bytes != null) {
            return new String(bytes, UTF8);
        }
        return null;
    }

    // Keeps only the last 16384 characters of a message and trims the queue to 65536 bytes.
    @Override
    public void store(long j, String str) {
        File file = this.file;
        if (this.fileQueue == null) {
            try {
                this.fileQueue = new LogQueueFile(file);
            } catch (IOException e) {
                Objects.toString(file);
            }
        }
        LogQueueFile queue = this.fileQueue;
        if (queue != null) {
            try {
                int length = str.length();
                // E.g. a 20000-character message becomes three dots plus its last 16384
                // characters, 16387 in all.
                if (length > 16384) {
                    str = "...".concat(str.substring(length - 16384));
                }
                Object[] args = new Object[2];
                args[0] = Long.valueOf(j);
                // Carriage returns and newlines become spaces so each entry stays one line; the
                // format adds the time value, a space and the platform line separator.
                args[1] = str.replaceAll("\r", " ").replaceAll("\n", " ");
                byte[] bytes = String.format(Locale.US, "%d %s%n", args).getBytes(UTF8);
                queue.add(bytes);
                // Entries are removed until used bytes are at most 65536; a single entry larger
                // than that is removed as well, leaving the queue empty.
                while (!queue.isEmpty() && queue.usedBytes() > 65536) {
                    queue.remove();
                }
            } catch (IOException unused) {
            }
        }
    }
}
