// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

/** Media data that does not parse. */
public class MalformedContentException extends java.io.IOException {

    public MalformedContentException(String message, Throwable cause) {
        super(message, cause);
    }
}
