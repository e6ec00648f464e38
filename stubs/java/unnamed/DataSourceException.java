// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

import java.io.IOException;

/** A failure of an HTTP media source: the error code and the type (1 opening, 2 reading, 3 closing). */
public class DataSourceException extends IOException {
    public final SourceSpec sourceSpec;
    public final int errorCode;
    public final int type;

    public DataSourceException(String message, IOException cause, SourceSpec sourceSpec, int errorCode, int type) {
        super(message, cause);
        this.sourceSpec = sourceSpec;
        this.errorCode = errorCode;
        this.type = type;
    }
}
