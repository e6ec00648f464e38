/*
 * Abstract Closeable base that exposes a sink and its buffered data.
 */
package unnamed;

import java.io.Closeable;

public abstract class CloseableSource implements Closeable {
  public abstract PlaceholderUtil getSink();

  public abstract BufferedData getBuffer();
}
