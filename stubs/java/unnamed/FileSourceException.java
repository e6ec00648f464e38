// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

/** A local file media source that failed; the cause says why. */
public class FileSourceException extends java.io.IOException {

    public FileSourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
