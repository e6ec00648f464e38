// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

/** DRM keys that have expired. */
public class KeysExpiredException extends Exception {

    public KeysExpiredException(String message, Throwable cause) {
        super(message, cause);
    }
}
