// Stand-in for media3/ExoPlayer (not served by Maven Central): only the members the app calls.
package unnamed;

/** A DRM scheme the device does not support. */
public class UnsupportedSchemeException extends Exception {

    public UnsupportedSchemeException(String message, Throwable cause) {
        super(message, cause);
    }
}
