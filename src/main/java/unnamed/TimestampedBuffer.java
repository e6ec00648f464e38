/*
 * Buffer2 subclass that adds a public lastUpdated time, which callers set themselves.
 */
package unnamed;

public class TimestampedBuffer extends Buffer2 {

    public long lastUpdated;

    public TimestampedBuffer(int bufferMode) {
        super(bufferMode);
    }
}
