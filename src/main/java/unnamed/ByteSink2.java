/*
 * Abstract sink whose subclasses accept len bytes of buff starting at off.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteSink2 {
	public abstract void write(byte[] buff, int off, int len) throws IOException;
}
