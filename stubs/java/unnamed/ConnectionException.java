// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

/** A connection to a media source that could not be made. */
public class ConnectionException extends java.io.IOException {

    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
