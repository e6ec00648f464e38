// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

/** An HTTP response of a content type the player cannot read. */
public class ContentTypeException extends java.io.IOException {

    public ContentTypeException(String message, Throwable cause) {
        super(message, cause);
    }
}
